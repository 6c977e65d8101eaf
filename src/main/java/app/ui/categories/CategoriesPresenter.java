package app.ui.categories;

import app.model.CategoryItem;

import com.mainhm.spendings.util.Presenter;

/**
 * Loads and deletes categories, and reports outcomes to the attached CategoriesView.
 */
interface CategoriesPresenter extends Presenter<CategoriesView> {
    void loadCategories();
    void deleteCategory(CategoryItem category);
}
