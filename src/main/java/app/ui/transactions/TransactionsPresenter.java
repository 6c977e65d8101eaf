/*
 * Declares what the transaction screen can request: a load by month, by month and budget, or of
 * recent transactions, and deletion of one transaction.
 */
package app.ui.transactions;

import app.model.Transaction;

import com.mainhm.spendings.util.BasePresenter;

interface TransactionsPresenter extends BasePresenter<TransactionsListView> {
    void loadByMonth(int year, int month);
    void loadByMonthWithBudget(int year, int month, long budget);
    void deleteTransaction(Transaction transaction);
    void loadRecent();
}
