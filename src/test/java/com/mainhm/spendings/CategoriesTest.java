/*
 * Robolectric tests of the categories tab, the category form and category deletion. setUp seeds
 * two budgets with paired categories, plus Misc saved on its own. The tests drive the list, the
 * form and its colour, icon and budget pickers through TestSupport. They then read the stored
 * categories back through DataManager to check what was written, including the transactions
 * removed along with a category.
 */
package com.mainhm.spendings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;

import app.model.CategoryItem;
import app.model.Transaction;
import app.model.ValueItem;

import com.mainhm.spendings.app.MainActivity;
import com.mainhm.spendings.features.categoryform.CategoryFormActivity;
import com.mainhm.spendings.util.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    private DataManager data;

    /** Fuel (budget Car), Groceries (budget Food) and Misc with no budget. */
    @Before
    public void setUp() throws Exception {
        data = TestSupport.freshData();
        data.updateBudgetsAndCategories(
                new ArrayList<>(Arrays.asList(new ValueItem(0, "Car", 50), new ValueItem(0, "Food", 100))),
                new ArrayList<>(Arrays.asList(new CategoryItem(0, 0, "Fuel", Color.BLUE, R.drawable.ic_circle),
                        new CategoryItem(0, 0, "Groceries", Color.GREEN, R.drawable.ic_square))));
        // Parent -1 gives Misc no budget, and its id of 0 makes saveCategory insert it.
        data.saveCategory(new CategoryItem(0, -1, "Misc", Color.GRAY, R.drawable.ic_diamond));
    }

    private MainActivity openCategories() {
        MainActivity activity = TestSupport.start();
        TestSupport.tab(activity, R.id.nav_categories);
        // Waits only until three rows are shown; the first test checks their titles itself.
        TestSupport.await(() -> TestSupport.rows(activity, R.id.title).size() == 3);
        return activity;
    }

    @Test
    public void listShowsEachCategoryWithItsBudgetOrNone() {
        MainActivity activity = openCategories();
        // Rows are sorted by name. The budget line reads Budget: plus the budget title, or No
        // default budget for Misc with parent -1.
        assertEquals(Arrays.asList("Fuel", "Groceries", "Misc"), TestSupport.rows(activity, R.id.title));
        assertEquals(Arrays.asList("Budget: Car", "Budget: Food", "No default budget"),
                TestSupport.rows(activity, R.id.budget));
    }

    @Test
    public void addStoresTheTitleThePickedColourIconAndBudget() {
        MainActivity activity = openCategories();
        TestSupport.click(activity, R.id.fab);
        CategoryFormActivity form = TestSupport.follow(activity, CategoryFormActivity.class);
        // Saving an empty form sets the Required error on the title and keeps the form open.
        TestSupport.save(form);
        assertEquals("Required", TestSupport.error(form, R.id.title_input_layout));
        assertFalse(form.isFinishing());

        TestSupport.type(form, R.id.title, "Pets");
        // Opens the colour picker; each SeekBar sets one channel from 0 to 255, and the value
        // labels and the preview follow it.
        TestSupport.click(form, R.id.color_layout);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((SeekBar) picker.findViewById(R.id.red)).setProgress(255);
        ((SeekBar) picker.findViewById(R.id.green)).setProgress(128);
        ((SeekBar) picker.findViewById(R.id.blue)).setProgress(0);
        assertEquals("255", TestSupport.text(picker.getWindow().getDecorView(), R.id.red_value));
        assertEquals("128", TestSupport.text(picker.getWindow().getDecorView(), R.id.green_value));
        View preview = picker.findViewById(R.id.preview);
        // The preview background holds the combined colour rgb(255, 128, 0).
        assertEquals(Color.rgb(255, 128, 0), ((ColorDrawable) preview.getBackground()).getColor());
        // Accepting returns the colour to the form before the icon picker opens.
        TestSupport.confirm(true);
        TestSupport.click(form, R.id.icon_layout);
        // The icon at index 2 is later checked as ic_triangle, and budget index 1 shows as Food.
        TestSupport.pick(2);
        TestSupport.click(form, R.id.container_layout);
        TestSupport.pick(1);
        assertEquals("Food", TestSupport.text(form.getWindow().getDecorView(), R.id.budget));
        TestSupport.save(form);
        assertTrue(form.isFinishing());

        // Pets sorts last, so index 3 of the stored list holds it with the picked colour, icon and
        // the Food budget.
        TestSupport.awaitRows(activity, R.id.title, Arrays.asList("Fuel", "Groceries", "Misc", "Pets"));
        CategoryItem pets = data.getCategories().blockingFirst().get(3);
        assertEquals(Color.rgb(255, 128, 0), pets.getColor());
        assertEquals(R.drawable.ic_triangle, pets.getIcon());
        assertEquals("Food", pets.getBudgetTitle());
    }

    @Test
    public void editOpensTheFilledFormAndUpdatesTheCategory() {
        MainActivity activity = openCategories();
        // Row 0 is Fuel. Its budget label is waited for rather than read at once.
        TestSupport.rowAction(activity, 0, R.id.edit);
        CategoryFormActivity form = TestSupport.follow(activity, CategoryFormActivity.class);
        assertEquals("Fuel", TestSupport.text(form.getWindow().getDecorView(), R.id.title));
        TestSupport.await(() -> "Car".equals(TestSupport.text(form.getWindow().getDecorView(), R.id.budget)));
        TestSupport.type(form, R.id.title, "Petrol");
        TestSupport.save(form);
        // Renaming re-sorts the list: Petrol moves to index 2 and keeps its blue colour and Car
        // budget, which the form did not change.
        TestSupport.awaitRows(activity, R.id.title, Arrays.asList("Groceries", "Misc", "Petrol"));
        CategoryItem petrol = data.getCategories().blockingFirst().get(2);
        assertEquals(Color.BLUE, petrol.getColor());
        assertEquals("Car", petrol.getBudgetTitle());
    }

    @Test
    public void deleteRemovesTheCategoryAndItsTransactions() {
        List<CategoryItem> categories = data.getCategories().blockingFirst();
        // Gas -10 in Fuel and Bread -20 in Groceries, both with budget -1, in month 3 of 2026.
        data.saveTransaction(new Transaction(0, 1, 3, 2026, -10, (int) categories.get(0).getId(), "Gas", 0, 0, -1));
        data.saveTransaction(new Transaction(0, 1, 3, 2026, -20, (int) categories.get(1).getId(), "Bread", 0, 0, -1));
        MainActivity activity = openCategories();
        // Deletes Groceries, row 1. Only Bread goes with it, so the single history month totals
        // -10, from Gas alone.
        TestSupport.rowAction(activity, 1, R.id.delete);
        TestSupport.confirm(true);
        TestSupport.awaitRows(activity, R.id.title, Arrays.asList("Fuel", "Misc"));
        assertEquals(-10, data.getHistory().blockingFirst().get(0).getValue(), 0);
    }

    @Test
    public void theLastCategoryHasNoDelete() {
        List<CategoryItem> categories = data.getCategories().blockingFirst();
        // Removes Fuel and Groceries directly, leaving Misc as the only category; blockingFirst
        // subscribes, which is what makes each delete run.
        data.deleteCategory(categories.get(0)).blockingFirst();
        data.deleteCategory(categories.get(1)).blockingFirst();
        MainActivity activity = TestSupport.start();
        TestSupport.tab(activity, R.id.nav_categories);
        TestSupport.awaitRows(activity, R.id.title, Arrays.asList("Misc"));
        // Tapping the row opens the options dialog; with one category left, its delete entry is
        // GONE.
        TestSupport.tapRow(activity, 0);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.delete).getVisibility());
    }

    @Test
    public void observeEmptyTellsWhetherAnyCategoryIsStored() {
        // isCategoryEmpty is false while any category remains and true once all of them are
        // deleted.
        assertFalse(data.isCategoryEmpty().blockingFirst());
        for (CategoryItem category : data.getCategories().blockingFirst()) {
            data.deleteCategory(category).blockingFirst();
        }
        assertTrue(data.isCategoryEmpty().blockingFirst());
    }
}
