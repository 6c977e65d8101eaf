/*
 * Runs category queries and deletions through DataManager on the I/O scheduler and delivers the
 * outcome to the attached view on the main thread. Each subscription is added to the inherited
 * disposables. Every callback checks getView() for null before touching the view.
 */
package app.ui.categories;

import app.model.CategoryItem;

import com.mainhm.spendings.util.BasePresenterImpl;
import com.mainhm.spendings.util.DataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class CategoriesPresenterImpl extends BasePresenterImpl<CategoriesView> implements CategoriesPresenter {

    CategoriesPresenterImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void loadCategories() {
        // subscribeOn moves the query off the main thread, and observeOn brings the result back to
        // it so the view can update its widgets.
        disposables.add(dataManager.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(categoryItems -> {
                    CategoriesView view = getView();
                    // When getView() returns null the list is dropped without error.
                    if (view != null) {
                        view.showCategories(categoryItems);
                    }
                }, throwable -> {
                    CategoriesView view = getView();
                    if (view != null) {
                        view.showError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void deleteCategory(CategoryItem category) {
        disposables.add(dataManager.deleteCategory(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {}, throwable -> {
                    CategoriesView view = getView();
                    if (view != null) {
                        view.showError(throwable.getMessage());
                    }
                }));
    }
}
