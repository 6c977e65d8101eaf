/*
 * Runs budget queries on the io scheduler and passes the results to an attached BudgetListView on
 * the main thread.
 */
package app.budget.list;

import app.model.ValueItem;

import com.mainhm.spendings.util.BasePresenterImpl;
import com.mainhm.spendings.util.DataManager;

import io.reactivex.schedulers.Schedulers;

final class BudgetListPresenterImpl extends BasePresenterImpl<BudgetListView> implements BudgetListPresenter {

	BudgetListPresenterImpl(DataManager manager) {
		super(manager);
	}

	@Override
	public void loadBudgets() {
		disposables.add(dataManager.getBudgets()
				.subscribeOn(Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(budgets -> {
					// The view may be detached by the time a result arrives, and then the result
					// is dropped.
					BudgetListView view = getView();
					if(view != null) {
						view.showBudgets(budgets);
					}
				}, error -> {
					BudgetListView view = getView();
					if(view != null) {
						view.showError(error.getMessage());
					}
				}));
	}

	@Override
	public void deleteBudget(ValueItem item) {
		// Neither success nor an error reaches the view. The subscription is kept in disposables
		// with the others.
		disposables.add(dataManager.deleteBudget(item)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.subscribe());
	}
}
