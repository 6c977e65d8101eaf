/*
 * Declares the main screen binding, which exposes the included toolbar binding and the bottom
 * navigation view. The constructor assigns both and registers the toolbar as a contained binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBinding extends ViewDataBinding {
  public final ToolbarBinding toolbar;
  public final BottomNavigationView navigation;
  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ToolbarBinding toolbar, BottomNavigationView navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.navigation = navigation;
  }
}
