/*
 * The callbacks the transaction presenter uses to show list rows or an error message.
 */
package app.ui.transactions;

import app.model.LayoutItem;

import java.util.ArrayList;

interface TransactionsListView {
    void showTransactions(ArrayList<LayoutItem> transactions);
    void showError(String message);
}
