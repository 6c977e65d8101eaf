/*
 * Operations the budget list screen needs from its presenter: load all budgets and delete one.
 */
package app.budget.list;

import app.model.ValueItem;

import com.mainhm.spendings.util.BasePresenter;

interface BudgetListPresenter extends BasePresenter<BudgetListView> {
	void loadBudgets();
	void deleteBudget(ValueItem item);
}
