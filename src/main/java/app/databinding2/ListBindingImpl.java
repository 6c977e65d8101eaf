/*
 * Wraps an inflated list layout. mapBindings fills four slots, with the coordinator root at 0, the
 * no_item include at 1, the recycler at 2 and the add button at 3, and the private constructor
 * passes them to ListBinding. The lock-guarded dirty flags and each pending-binding method also
 * involve the noItem binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mainhm.spendings.R;

public class ListBindingImpl extends ListBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include's parent is slot 0, the root itself, because this layout has no inner container.
    sIncludes.setIncludes(
        0
        , new String[] {"no_item"}
        , new int[] {1}
        , new int[] {R.layout.no_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler, 2);
    sViewsWithIds.put(R.id.fab, 3);
  }
  /**
   * All bits are set until executeBindings() first clears them.
   */
  private long dirtyFlags = -1L;

  public ListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (CoordinatorLayout) bindings[0]
        , (FloatingActionButton) bindings[3]
        , (NoItemBinding) bindings[1]
        , (RecyclerView) bindings[2]
        );
    // There is no separate container field here: slot 0 is both the coordinator field and the
    // mapped root.
    this.root.setTag(null);
    setRootTag(root);
    // This runs after noItem is assigned, so the cascade in invalidateAll finds a binding to
    // reach.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(noItem);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (noItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    // Invalidating noItem first means both bindings are dirty before the single rebind request.
    noItem.invalidateAll();
    requestRebind();
  }
}
