/*
 * Declares the one request the history screen makes: load the period history.
 */
package app.ui.history;

import com.mainhm.spendings.util.BasePresenter;

interface HistoryPresenter extends BasePresenter<HistoryView> {
    void loadHistory();
}
