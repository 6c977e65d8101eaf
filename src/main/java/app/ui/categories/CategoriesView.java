/*
 * The callbacks the category presenter uses to show a category list or an error message.
 */
package app.ui.categories;

import app.model.CategoryItem;

import java.util.ArrayList;

interface CategoriesView {
    void showError(String message);
    void showCategories(ArrayList<CategoryItem> categories);
}
