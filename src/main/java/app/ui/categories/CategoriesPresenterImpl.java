package app.ui.categories;

import app.model.CategoryItem;

import com.mainhm.spendings.util.BasePresenter;
import com.mainhm.spendings.util.DataManager;

import d.a.p.c.a_2;
import d.a.w.b_2;

final class CategoriesPresenterImpl extends BasePresenter<CategoriesView> implements CategoriesPresenter {

    CategoriesPresenterImpl(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void loadCategories() {
        disposables.c(dataManager.getCategories()
                .b(b_2.a())
                .a(a_2.a()).a(categoryItems -> {
                    // If the view has detached, getView() is null and the loaded list is dropped.
                    CategoriesView view = getView();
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
        disposables.c(dataManager.deleteCategory(category)
                .b(b_2.a())
                .a(a_2.a())
                .a(result -> {}, throwable -> {
                    CategoriesView view = getView();
                    if (view != null) {
                        view.showError(throwable.getMessage());
                    }
                }));
    }
}
