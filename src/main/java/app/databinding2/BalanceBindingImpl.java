/*
 * Builds the balance binding from an inflated view tree. mapBindings walks the tree into an
 * 11-slot array using the include and ID tables, and the private constructor casts those slots
 * into the base fields. A single dirty-flag word tracks pending work and is read or written only
 * under the instance lock. invalidateAll, hasPendingBindings and executeBindings each also reach
 * the included noItem binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.littlejie.circleprogress.WaveProgress;
import com.mainhm.spendings.R;

public class BalanceBindingImpl extends BalanceBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are 11 slots: 0 is the outer container, 1 the coordinator holding the include, 2 the
    // no_item binding, and 3 to 10 the ID'd views below.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The no_item layout included inside slot 1 is bound into slot 2.
    sIncludes.setIncludes(
        1
        , new String[] {"no_item"}
        , new int[] {2}
        , new int[] {R.layout.no_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.chartView, 4);
    sViewsWithIds.put(R.id.wave_progress_bar, 5);
    sViewsWithIds.put(R.id.balance, 6);
    sViewsWithIds.put(R.id.expense_layout, 7);
    sViewsWithIds.put(R.id.incomes, 8);
    sViewsWithIds.put(R.id.expenses, 9);
    sViewsWithIds.put(R.id.recycler, 10);
  }
  private long dirtyFlags = -1L;
  // views
  private final LinearLayout container;

  public BalanceBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private BalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[6]
        , (RelativeLayout) bindings[4]
        , (CoordinatorLayout) bindings[1]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[3]
        , (NoItemBinding) bindings[2]
        , (TextView) bindings[8]
        , (RecyclerView) bindings[10]
        , (WaveProgress) bindings[5]
        );
    // this.root is the coordinator field, while the bare root passed to setRootTag below is the
    // constructor's View parameter.
    this.root.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    // Runs last, so noItem is assigned before its invalidateAll() is called.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    // Apart from clearing the flags, the only work is running noItem's pending bindings.
    ViewDataBinding.executeBindingsOn(noItem);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // This is checked outside the lock, which guards only this object's own flags.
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
    noItem.invalidateAll();
    requestRebind();
  }
}
