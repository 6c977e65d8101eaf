/*
 * Maps an inflated color picker tree into an 8-slot array, with the container in slot 0 and the
 * seven ID'd views in slots 1 to 7, then passes them to ColorPickerBinding. It has no includes, so
 * the dirty-flag methods touch only this object's own flags, under its lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mainhm.spendings.R;

public class ColorPickerBindingImpl extends ColorPickerBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because this layout includes no other layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.preview, 1);
    sViewsWithIds.put(R.id.red, 2);
    sViewsWithIds.put(R.id.red_value, 3);
    sViewsWithIds.put(R.id.green, 4);
    sViewsWithIds.put(R.id.green_value, 5);
    sViewsWithIds.put(R.id.blue, 6);
    sViewsWithIds.put(R.id.blue_value, 7);
  }
  private long dirtyFlags = -1L;
  // views
  private final LinearLayout container;

  public ColorPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ColorPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, which matches the 0x1 invalidate-all bit set below.
    super(bindingComponent, root, 0
        , (SeekBar) bindings[6]
        , (TextView) bindings[7]
        , (SeekBar) bindings[4]
        , (TextView) bindings[5]
        , (View) bindings[1]
        , (SeekBar) bindings[2]
        , (TextView) bindings[3]
        );
    // Slot 0 is the root layout, kept in a private field because the base class has no field for
    // it.
    this.container = (LinearLayout) bindings[0];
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
      // With no local fields, 0x1 is the only bit, and executeBindings resets it to 0.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
