/*
 * Declares the binding for the detail entry form. It has public final fields for the description
 * and value inputs, the category, container and date rows, the budget text, the root coordinator
 * and the included toolbar binding. The constructor assigns each field once, from views the
 * subclass supplies.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DetailFormBinding extends ViewDataBinding {
  public final TextView budget;
  public final TextView category;
  public final RelativeLayout categoryLayout;
  public final RelativeLayout containerLayout;
  public final CoordinatorLayout root;
  public final TextView date;
  public final FrameLayout dateLayout;
  public final TextInputEditText description;
  public final TextInputLayout descriptionInputLayout;
  public final ToolbarBinding toolbar;
  public final TextInputEditText value;
  public final TextInputLayout valueInputLayout;
  /**
   * Takes sixteen view arguments, positionally, in the order DetailFormBindingImpl casts its array
   * slots. Swapping two arguments of the same type would compile but bind the wrong views.
   */
  protected DetailFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView budget, TextView category, ImageView categoryIcon, RelativeLayout categoryLayout,
      ImageView containerIcon, RelativeLayout containerLayout, TextView containerTitle,
      CoordinatorLayout root, TextView date, FrameLayout dateLayout, TextInputEditText description,
      TextInputLayout descriptionInputLayout, TextView iconTitle, ToolbarBinding toolbar,
      TextInputEditText value, TextInputLayout valueInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.budget = budget;
    this.category = category;
    this.categoryLayout = categoryLayout;
    this.containerLayout = containerLayout;
    this.root = root;
    this.date = date;
    this.dateLayout = dateLayout;
    this.description = description;
    this.descriptionInputLayout = descriptionInputLayout;
    this.toolbar = toolbar;
    // Registers the toolbar as a contained binding, making this binding its parent for rebind
    // requests.
    setContainedBinding(this.toolbar);
    this.value = value;
    this.valueInputLayout = valueInputLayout;
  }
}
