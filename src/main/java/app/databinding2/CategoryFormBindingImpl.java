/*
 * Turns an inflated category form tree into a binding. mapBindings fills a 12-slot array using the
 * toolbar include table and the ID table, and the private constructor casts each slot to the type
 * its base-class parameter expects. The dirty-flag word, read and written under the instance lock,
 * records whether a rebind is due. invalidateAll, executeBindings and hasPendingBindings each also
 * act on the toolbar binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mainhm.spendings.R;

public class CategoryFormBindingImpl extends CategoryFormBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are 12 slots: 0 the coordinator, 1 the inner container, 2 the toolbar binding, and 3
    // to 11 the nine views listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(
        1
        , new String[] {"toolbar"}
        , new int[] {2}
        , new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_input_layout, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.color_layout, 5);
    sViewsWithIds.put(R.id.color, 6);
    sViewsWithIds.put(R.id.icon_layout, 7);
    sViewsWithIds.put(R.id.icon, 8);
    sViewsWithIds.put(R.id.container_layout, 9);
    sViewsWithIds.put(R.id.icon_title, 10);
    sViewsWithIds.put(R.id.budget, 11);
  }
  /**
   * All bits are set, so hasPendingBindings() stays true until executeBindings() runs.
   */
  private long dirtyFlags = -1L;
  // views
  private final LinearLayout container;

  public CategoryFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private CategoryFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type the layout has at that slot, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 1
        , (TextView) bindings[11]
        , (ImageView) bindings[6]
        , (FrameLayout) bindings[5]
        , (FrameLayout) bindings[9]
        , (CoordinatorLayout) bindings[0]
        , (ImageView) bindings[8]
        , (FrameLayout) bindings[7]
        , (TextView) bindings[10]
        , (ToolbarBinding) bindings[2]
        , (TextInputEditText) bindings[4]
        , (TextInputLayout) bindings[3]
        );
    this.root.setTag(null);
    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);
    setRootTag(root);
    // This is called last so that toolbar is already assigned when invalidateAll cascades to it,
    // and it also schedules the first rebind.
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
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // For example, after the constructor's call the flags are 0x2, so hasPendingBindings returns
      // true, and executeBindings then sets them to 0.
      dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }
}
