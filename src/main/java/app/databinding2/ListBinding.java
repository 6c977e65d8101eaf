/*
 * Declares a list screen binding that holds the root coordinator, an add button, a recycler and
 * the included empty-state binding. Each is assigned once in the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ListBinding extends ViewDataBinding {
  public final CoordinatorLayout root;
  public final FloatingActionButton addButton;
  public final NoItemBinding noItem;
  public final RecyclerView recyclerView;
  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout root, FloatingActionButton fab, NoItemBinding noItem,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    // The fab parameter is stored as addButton, and the layout's ID for this view is fab.
    this.addButton = fab;
    this.noItem = noItem;
    setContainedBinding(this.noItem);
    this.recyclerView = recycler;
  }
}
