/*
 * Callbacks the budget list presenter uses to show budgets or an error.
 */
package app.budget.list;

import app.model.ValueItem;

import java.util.ArrayList;

interface BudgetListView {
	void showBudgets(ArrayList<ValueItem> budgets);
	void showError(String error);
}
