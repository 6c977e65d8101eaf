/*
 * Declares the empty-state binding: a LinearLayout container and a TextView message, both final
 * and assigned from the constructor's root and text arguments.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NoItemBinding extends ViewDataBinding {
  public final LinearLayout container;
  public final TextView message;
  protected NoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = root;
    this.message = text;
  }
}
