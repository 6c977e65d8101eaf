/*
 * Loads period history through DataManager on the I/O scheduler and passes it, or the failure
 * message, to the attached view on the main thread.
 */
package app.ui.history;

import com.mainhm.spendings.util.BasePresenterImpl;
import com.mainhm.spendings.util.DataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class HistoryPresenterImpl extends BasePresenterImpl<HistoryView> implements HistoryPresenter {

    HistoryPresenterImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void loadHistory() {
        disposables.add(dataManager.getHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(periodValues -> {
                    HistoryView view = getView();
                    // When getView() returns null the result is dropped without error.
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
