/*
 * Declares the balance screen's binding, with public final references to its text views, root
 * coordinator, recycler and the included empty-state binding. Each field is set once by the
 * constructor, which the subclass feeds with views cast from its mapped array.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.littlejie.circleprogress.WaveProgress;

public abstract class BalanceBinding extends ViewDataBinding {
  public final TextView balance;
  public final CoordinatorLayout root;
  public final TextView expenses;
  public final NoItemBinding noItem;
  public final TextView incomes;
  public final RecyclerView recycler;
  /**
   * The arguments are positional, and BalanceBindingImpl passes its array slots in this exact
   * order.
   */
  protected BalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balance, RelativeLayout chartView, CoordinatorLayout root,
      LinearLayout expenseLayout, TextView expenses, LinearLayout header, NoItemBinding noItem,
      TextView incomes, RecyclerView recycler, WaveProgress waveProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.root = root;
    this.expenses = expenses;
    this.noItem = noItem;
    // Marks noItem as contained in this binding, so rebind requests on noItem go through this one.
    setContainedBinding(this.noItem);
    this.incomes = incomes;
    this.recycler = recycler;
  }
}
