package app.budget.list;

import app.model.ValueItem;

import com.mainhm.spendings.util.BasePresenterImpl;
import com.mainhm.spendings.util.DataManager;

import d.a.w.b_2;

final class BudgetListPresenterImpl extends BasePresenterImpl<BudgetListView> implements BudgetListPresenter {

	BudgetListPresenterImpl(DataManager manager) {
		super(manager);
	}

	@Override
	public void loadBudgets() {
		disposables.c(dataManager.getBudgets()
				.b(b_2.a())
				.a(d.a.p.c.a_2.a())
				.a(budgets -> {
					// The view may be detached before results arrive, so it is checked for null.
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
		// Deletion sends neither a result nor an error to the view.
		disposables.c(dataManager.deleteBudget(item)
				.b(b_2.a())
				.a(b_2.a())
				.a());
	}
}
