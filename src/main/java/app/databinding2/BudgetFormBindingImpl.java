/*
 * Binds the budget form layout. mapBindings fills a 7-slot array from the view tree, with the
 * toolbar include in slot 2 and the ID'd input views in slots 3 to 6, and the private constructor
 * hands them to BudgetFormBinding. Pending-binding state is one dirty-flag word guarded by the
 * instance lock. Invalidation and execution also cascade to the toolbar binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mainhm.spendings.R;

public class BudgetFormBindingImpl extends BudgetFormBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The toolbar layout sits inside slot 1, the container, and its binding goes to slot 2.
    sIncludes.setIncludes(
        1
        , new String[] {"toolbar"}
        , new int[] {2}
        , new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_input_layout, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.value_input_layout, 5);
    sViewsWithIds.put(R.id.value, 6);
  }
  /**
   * -1 sets every bit, so hasPendingBindings() returns true until executeBindings() first clears
   * the flags.
   */
  private long dirtyFlags = -1L;
  // views
  private final LinearLayout container;

  public BudgetFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private BudgetFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (CoordinatorLayout) bindings[0]
        , (ToolbarBinding) bindings[2]
        , (TextInputEditText) bindings[4]
        , (TextInputLayout) bindings[3]
        , (TextInputEditText) bindings[6]
        , (TextInputLayout) bindings[5]
        );
    // this.root means the coordinator field from slot 0, whereas setRootTag gets the View
    // parameter named root.
    this.root.setTag(null);
    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);
    setRootTag(root);
    // Runs last, so the toolbar field exists before its invalidateAll() is called.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // If the toolbar still has work, this binding reports pending work too, even when its own
    // flags are zero.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 (0x2) is the invalidate-all bit for one local field. Setting it keeps
      // hasPendingBindings true until executeBindings writes 0.
      dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }
}
