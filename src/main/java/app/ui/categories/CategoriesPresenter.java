/*
 * Declares what the category screen asks of its presenter: load all categories and delete one.
 */
package app.ui.categories;

import app.model.CategoryItem;

import com.mainhm.spendings.util.BasePresenter;

interface CategoriesPresenter extends BasePresenter<CategoriesView> {
    void loadCategories();
    void deleteCategory(CategoryItem category);
}
