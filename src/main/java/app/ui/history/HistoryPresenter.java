package app.ui.history;

import com.mainhm.spendings.util.Presenter;

/**
 * Loads the history list and reports it to the attached HistoryView.
 */
interface HistoryPresenter extends Presenter<HistoryView> {
    void loadHistory();
}
