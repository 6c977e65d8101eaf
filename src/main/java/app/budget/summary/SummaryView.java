/*
 * Callbacks the summary presenter uses to show monthly totals, budget rows or an error message.
 */
package app.budget.summary;

import app.model.RangeItem;
import app.model.Summary;

import java.util.ArrayList;

interface SummaryView {
	void showSummary(Summary summary);
	void showBudgets(ArrayList<RangeItem> items);
	void showError(String message);
}
