/*
 * Creates the detail form binding from an inflated tree. mapBindings places each ID'd view into
 * one of 17 slots and the toolbar include into slot 2, and the private constructor casts the slots
 * into the base fields. Pending work is a single dirty-flag word held under the instance lock.
 * invalidateAll sets the flags and cascades to the toolbar before requesting a rebind,
 * executeBindings clears them and runs the toolbar's bindings, and hasPendingBindings checks both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mainhm.spendings.R;

public class DetailFormBindingImpl extends DetailFormBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are 17 slots: 0 the coordinator, 1 the inner container, 2 the toolbar binding, and 3
    // to 16 the fourteen ID'd views.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(
        1
        , new String[] {"toolbar"}
        , new int[] {2}
        , new int[] {R.layout.toolbar});
    // Each put maps a view ID to its slot. For example, R.id.date goes to slot 16, which the
    // constructor casts to the TextView for date.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.description_input_layout, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.value_input_layout, 5);
    sViewsWithIds.put(R.id.value, 6);
    sViewsWithIds.put(R.id.category_layout, 7);
    sViewsWithIds.put(R.id.category_icon, 8);
    sViewsWithIds.put(R.id.icon_title, 9);
    sViewsWithIds.put(R.id.category, 10);
    sViewsWithIds.put(R.id.container_layout, 11);
    sViewsWithIds.put(R.id.container_icon, 12);
    sViewsWithIds.put(R.id.container_title, 13);
    sViewsWithIds.put(R.id.budget, 14);
    sViewsWithIds.put(R.id.date_layout, 15);
    sViewsWithIds.put(R.id.date, 16);
  }
  /**
   * -1 marks every bit as set until executeBindings() first runs.
   */
  private long dirtyFlags = -1L;
  // views
  private final LinearLayout container;

  public DetailFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private DetailFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the base constructor's parameters, not the slot numbers: budget
    // comes first but is taken from slot 14.
    super(bindingComponent, root, 1
        , (TextView) bindings[14]
        , (TextView) bindings[10]
        , (ImageView) bindings[8]
        , (RelativeLayout) bindings[7]
        , (ImageView) bindings[12]
        , (RelativeLayout) bindings[11]
        , (TextView) bindings[13]
        , (CoordinatorLayout) bindings[0]
        , (TextView) bindings[16]
        , (FrameLayout) bindings[15]
        , (TextInputEditText) bindings[4]
        , (TextInputLayout) bindings[3]
        , (TextView) bindings[9]
        , (ToolbarBinding) bindings[2]
        , (TextInputEditText) bindings[6]
        , (TextInputLayout) bindings[5]
        );
    // this.root names the coordinator field from slot 0, while setRootTag below receives the View
    // parameter instead.
    this.root.setTag(null);
    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);
    setRootTag(root);
    // Last step, so the toolbar field already exists when its invalidateAll() is called.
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
    // This is read outside the lock, since the toolbar guards its own flags.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }
}
