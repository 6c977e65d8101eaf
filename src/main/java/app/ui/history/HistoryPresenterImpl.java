package app.ui.history;

import com.mainhm.spendings.util.BasePresenter;
import com.mainhm.spendings.util.DataManager;

import d.a.p.c.a_2;
import d.a.w.b_2;

final class HistoryPresenterImpl extends BasePresenter<HistoryView> implements HistoryPresenter {

    HistoryPresenterImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void loadHistory() {
        disposables.c(dataManager.getHistory()
                .b(b_2.a())
                .a(a_2.a())
                .a(periodValues -> {
                    // With a detached view, both the loaded list and any error are discarded.
                    HistoryView view = getView();
                    if (view != null) {
                        view.showHistory(periodValues);
                    }
                }, throwable -> {
                    HistoryView view = getView();
                    if (view != null) {
                        view.showError(throwable.getMessage());
                    }
                }));
    }
}
