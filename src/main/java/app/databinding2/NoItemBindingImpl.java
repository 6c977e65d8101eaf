/*
 * Maps the empty-state layout into two slots, with the container at 0 and the view with ID text at
 * 1, and keeps a lock-guarded dirty flag. It has no includes or contained bindings, so
 * executeBindings only clears the flag. BalanceBindingImpl and ListBindingImpl drive it through
 * their own methods.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mainhm.spendings.R;

public class NoItemBindingImpl extends NoItemBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text, 1);
  }
  private long dirtyFlags = -1L;

  public NoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 for the root LinearLayout and 1 for R.id.text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private NoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // The container is the root view here, so the plain tag that mapBindings read is cleared
    // before setRootTag links the view to this binding.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // With no local fields the bit is 1 << 0 = 0x1. hasPendingBindings() then stays true until
      // executeBindings() runs.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
