/*
 * Presenter contract for the month summary: totals and budgets for a given month and year.
 */
package app.budget.summary;

import com.mainhm.spendings.util.BasePresenter;

interface SummaryPresenter extends BasePresenter<SummaryView> {
	void loadSummary(int month, int year);
	void loadBudgets(int month, int year);
}
