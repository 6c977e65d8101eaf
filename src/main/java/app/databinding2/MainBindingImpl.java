/*
 * Binds the main screen layout. mapBindings fills four slots, with the root layout at 0, the
 * toolbar include at 1, the frame container at 2 and the navigation view at 3, and the private
 * constructor passes them on. The root RelativeLayout is kept in a private field because
 * MainBinding has no field for it. Flag handling holds the instance lock, and each pending-binding
 * method reaches the toolbar, though hasPendingBindings does so only when its own flags are zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mainhm.spendings.R;

public class MainBindingImpl extends MainBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The toolbar is included directly under slot 0, the root RelativeLayout, and is bound into
    // slot 1.
    sIncludes.setIncludes(
        0
        , new String[] {"toolbar"}
        , new int[] {1}
        , new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frame_container, 2);
    sViewsWithIds.put(R.id.navigation, 3);
  }
  private long dirtyFlags = -1L;
  // views
  private final RelativeLayout root;

  public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (ToolbarBinding) bindings[1]
        , (BottomNavigationView) bindings[3]
        );
    // Here this.root is the private RelativeLayout field, while setRootTag below gets the View
    // parameter.
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    // Clearing this binding's flags alone does not update the toolbar, so its bindings are run
    // here explicitly.
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when this binding's own flags are zero.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // With one local field, 1 << 1 = 0x2. hasPendingBindings() stays true until
      // executeBindings() clears it.
      dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }
}
