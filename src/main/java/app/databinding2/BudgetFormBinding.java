package app.databinding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the budget form's views and its included toolbar binding. Every field is final and is
 * set once by the constructor.
 */
public abstract class BudgetFormBinding extends ViewDataBinding {
  public final CoordinatorLayout root;
  public final ToolbarBinding toolbar;
  public final TextInputEditText title;
  public final TextInputLayout titleInputLayout;
  public final TextInputEditText value;
  public final TextInputLayout valueInputLayout;
  /**
   * The view arguments are positional. BudgetFormBindingImpl casts its slots in this same
   * order.
   */
  protected BudgetFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout root, ToolbarBinding toolbar, TextInputEditText title,
      TextInputLayout titleInputLayout, TextInputEditText value, TextInputLayout valueInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.toolbar = toolbar;
    // This passes the field, so it must stay after the toolbar assignment.
    setContainedBinding(this.toolbar);
    this.title = title;
    this.titleInputLayout = titleInputLayout;
    this.value = value;
    this.valueInputLayout = valueInputLayout;
  }
}
