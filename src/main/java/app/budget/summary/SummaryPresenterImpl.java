/*
 * Builds a month's totals and budget rows from DataManager streams off the main thread and
 * delivers them to an attached SummaryView.
 */
package app.budget.summary;

import app.model.RangeItem;
import app.model.Summary;
import app.model.Transaction;
import app.model.ValueItem;

import com.mainhm.spendings.util.BasePresenterImpl;
import com.mainhm.spendings.util.DataManager;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

final class SummaryPresenterImpl extends BasePresenterImpl<SummaryView> implements SummaryPresenter {

	SummaryPresenterImpl(DataManager manager) {
		super(manager);
	}

	@Override
	public void loadSummary(int month, int year) {
		// The arguments go in year-then-month order here, unlike getRangeItems below.
		disposables.add(dataManager.getTransactionsByMonth(year, month)
				.map(transactions -> {
					double income = 0;
					double expenses = 0;
					// Non-negative amounts add to income, and negative ones add their magnitude to
					// expenses. Amounts of 500, -120 and -30 give an income of 500, expenses of
					// 150 and a balance of 350.
					for(Transaction t : transactions) {
						double value = t.getAmount();
						if(value >= 0) {
							income += value;
						} else {
							expenses -= value;
						}
					}
					return new Summary(income, expenses, (income - expenses));
				})
				.subscribeOn(Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(summary -> {
					SummaryView view = getView();
					if(view != null) {
						view.showSummary(summary);
					}
				}, throwable -> {
					SummaryView view = getView();
					if(view != null) {
						view.showError(throwable.getMessage());
					}
				}));
	}

	@Override
	public void loadBudgets(int month, int year) {
		// combineLatest emits only after both sources have emitted, then again each time either
		// one does, so the list is rebuilt whenever the range items or the budgets change.
		disposables.add(io.reactivex.Observable.combineLatest(dataManager.getRangeItems(month, year), dataManager.getBudgets(), (rangeItems, valueItems) -> {
					ArrayList<RangeItem> items = new ArrayList<>(valueItems.size());
					items.addAll(rangeItems);
					// Each budget with no range item this month is added from its id, title and
					// value plus 0. Range items for ids 1 and 2 with budgets 1, 2 and 3 add one
					// row, for budget 3.
					addMissingBudgets(items, valueItems);
					return items;
				})
				.subscribeOn(Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(rangeItems -> {
					SummaryView view = getView();
					if (view != null) {
						view.showBudgets(rangeItems);
					}
				}, throwable -> {
					SummaryView view = getView();
					if (view != null) {
						view.showError(throwable.getMessage());
					}
				}));
	}

	private void addMissingBudgets(ArrayList<RangeItem> items, ArrayList<ValueItem> valueItems) {
		for(ValueItem vi : valueItems) {
			if(!containsBudget(items, vi)) {
				items.add(new RangeItem(vi.getId(), vi.getTitle(), vi.getValue(), 0));
			}
		}
	}

	/**
	 * Linear search by id, so merging costs budgets × rows comparisons.
	 */
	private boolean containsBudget(ArrayList<RangeItem> items, ValueItem budget) {
		boolean found = false;
		for(RangeItem ri : items) {
			if(budget.getId() == ri.getId()) {
				found = true;
				break;
			}
		}
		return found;
	}
}
