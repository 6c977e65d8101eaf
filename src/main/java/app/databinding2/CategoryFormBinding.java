/*
 * Declares the category form's binding, with final public fields for the title input, the color
 * and icon frames and images, the budget text, the root coordinator and the included toolbar
 * binding. Each field is assigned once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CategoryFormBinding extends ViewDataBinding {
  public final TextView budget;
  public final ImageView color;
  public final FrameLayout colorLayout;
  public final FrameLayout containerLayout;
  public final CoordinatorLayout root;
  public final ImageView icon;
  public final FrameLayout iconLayout;
  public final ToolbarBinding toolbar;
  public final TextInputEditText title;
  public final TextInputLayout titleInputLayout;
  /**
   * The view arguments are positional, and CategoryFormBindingImpl casts its array slots in this
   * order. Two arguments of the same type swapped here would still compile but would bind the
   * wrong views.
   */
  protected CategoryFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView budget, ImageView color, FrameLayout colorLayout, FrameLayout containerLayout,
      CoordinatorLayout root, ImageView icon, FrameLayout iconLayout, TextView iconTitle,
      ToolbarBinding toolbar, TextInputEditText title, TextInputLayout titleInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.budget = budget;
    this.color = color;
    this.colorLayout = colorLayout;
    this.containerLayout = containerLayout;
    this.root = root;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.toolbar = toolbar;
    // Ties the toolbar binding to this one as its container, so the toolbar's rebind requests are
    // routed through this binding.
    setContainedBinding(this.toolbar);
    this.title = title;
    this.titleInputLayout = titleInputLayout;
  }
}
