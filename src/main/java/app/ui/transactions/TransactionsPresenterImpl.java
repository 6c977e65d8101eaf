/*
 * Fetches transactions through DataManager on the I/O scheduler and delivers them to the attached
 * list view on the main thread as layout items. Month and budget loads pass the transactions
 * through without headers. The recent load runs them through groupByDate to insert month headers.
 * Every subscription is added to the inherited disposables, and each callback drops its result
 * when getView() returns null.
 */
package app.ui.transactions;

import app.model.HeaderItem;
import app.model.LayoutItem;
import app.model.Transaction;

import com.mainhm.spendings.util.BasePresenterImpl;
import com.mainhm.spendings.util.DataManager;
import com.mainhm.spendings.util.DateFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

final class TransactionsPresenterImpl extends BasePresenterImpl<TransactionsListView> implements TransactionsPresenter {

    TransactionsPresenterImpl(DataManager dataManager) {
        super(dataManager);
    }

    // Inserts a header item before each run of transactions sharing the same key
    private ArrayList<LayoutItem> groupByDate(ArrayList<Transaction> transactions) {
        ArrayList<LayoutItem> items = new ArrayList<>();
        // Starting at -1 gives the first transaction a header unless its month is -1. An empty
        // input returns an empty list.
        int month = -1;
        // Only adjacent runs are grouped. Months 3, 3, 5 give header, t, t, header, t, while
        // months 3, 5, 3 give three headers.
        for (Transaction t : transactions) {
            if (t.getMonth() != month) {
                // The key is the month alone, so adjacent transactions from the same month of
                // different years share one header, and its text comes from the month only.
                items.add(new HeaderItem(DateFormatter.formatHeader(t.getMonth())));
                month = t.getMonth();
            }
            items.add(t);
        }
        return items;
    }

    @Override
    public void loadByMonth(int year, int month) {
        // The map copies the transactions into a raw ArrayList so they can be passed as
        // ArrayList<LayoutItem> by unchecked conversion; no headers are added.
        disposables.add(dataManager.getTransactionsByMonth(year, month)
                .map((Function<ArrayList<Transaction>, ArrayList>) ArrayList::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(arrayList -> {
                    TransactionsListView view = getView();
                    if (view != null) {
                        view.showTransactions(arrayList);
                    }
                }, throwable -> {
                    TransactionsListView view = getView();
                    if (view != null) {
                        view.showError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void loadByMonthWithBudget(int year, int month, long budget) {
        // The same copy as in loadByMonth, with the query also filtered by budget id.
        disposables.add(dataManager.getTransactionsByBudget(year, month, budget)
                .map((Function<ArrayList<Transaction>, ArrayList>) ArrayList::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(arrayList -> {
                    TransactionsListView view = getView();
                    if (view != null) {
                        view.showTransactions(arrayList);
                    }
                }, throwable -> {
                    TransactionsListView view = getView();
                    if (view != null) {
                        view.showError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void deleteTransaction(Transaction transaction) {
        // Success does nothing here; only a failure reaches the view, as its message.
        disposables.add(dataManager.deleteTransaction(transaction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, throwable -> {
                    TransactionsListView view = getView();
                    if (view != null) {
                        view.showError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void loadRecent() {
        // 250 is passed as the argument to getRecentTransactions. groupByDate runs inside map, on
        // the I/O thread with the query, before observeOn hands the result to the main thread.
        disposables.add(dataManager.getRecentTransactions(250)
                .map(arrayList -> groupByDate(arrayList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(arrayList -> {
                    TransactionsListView view = getView();
                    // When getView() returns null the grouped list is dropped without error.
                    if (view != null) {
                        view.showTransactions(arrayList);
                    }
                }, throwable -> {
                    TransactionsListView view = getView();
                    if (view != null) {
                        view.showError(throwable.getMessage());
                    }
                }));
    }
}
