/*
 * Robolectric tests of the budgets tab and the budget data rules. setUp seeds two budgets and two
 * categories on freshly obtained data. Each UI test opens the main activity on the budgets tab
 * through TestSupport and waits for the rows. It then checks both the screen and the values read
 * back through DataManager.
 */
package com.mainhm.spendings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.model.CategoryItem;
import app.model.Transaction;
import app.model.ValueItem;

import com.mainhm.spendings.app.MainActivity;
import com.mainhm.spendings.features.budgetform.BudgetFormActivity;
import com.mainhm.spendings.util.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BudgetsTest {
    private DataManager data;

    /** Budgets Food and Car, each with a category of its own (Groceries, Fuel). */
    @Before
    public void setUp() throws Exception {
        data = TestSupport.freshData();
        // Categories pair with budgets by list position, so Groceries goes to Food and Fuel to
        // Car, as the last test checks; ids of 0 make every row an insert.
        data.updateBudgetsAndCategories(
                new ArrayList<>(Arrays.asList(new ValueItem(0, "Food", 100), new ValueItem(0, "Car", 50))),
                new ArrayList<>(Arrays.asList(new CategoryItem(0, 0, "Groceries", 0, R.drawable.ic_circle),
                        new CategoryItem(0, 0, "Fuel", 0, R.drawable.ic_square))));
    }

    /**
     * The list shows Car before Food even though Food was stored first, so rows are ordered by
     * title.
     */
    private MainActivity openBudgets() {
        MainActivity activity = TestSupport.start();
        TestSupport.tab(activity, R.id.nav_budgets);
        TestSupport.awaitRows(activity, R.id.title, Arrays.asList("Car", "Food"));
        return activity;
    }

    @Test
    public void listShowsTheBudgetsByTitleOrTheMessage() {
        MainActivity activity = openBudgets();
        // Values follow the title order: Car 50 and Food 100, shown with two decimals.
        assertEquals(Arrays.asList("50.00", "100.00"), TestSupport.rows(activity, R.id.value));
        // Deleting every budget must switch the list to its empty text while the screen stays
        // open.
        for (ValueItem budget : data.getBudgets().blockingFirst()) {
            data.deleteBudget(budget).blockingAwait();
        }
        TestSupport.await(() -> activity.findViewById(R.id.text).isShown());
        assertEquals("No budget yet", TestSupport.text(activity.getWindow().getDecorView(), R.id.text));
    }

    @Test
    public void addRefusesEmptyFieldsAndStoresTheBudget() {
        MainActivity activity = openBudgets();
        // Saving with only a title sets the value error, leaves the title without one, and keeps
        // the form open.
        TestSupport.click(activity, R.id.fab);
        BudgetFormActivity form = TestSupport.follow(activity, BudgetFormActivity.class);
        TestSupport.type(form, R.id.title, "Bills");
        TestSupport.save(form);
        assertNull(TestSupport.error(form, R.id.title_input_layout));
        assertEquals("Required", TestSupport.error(form, R.id.value_input_layout));
        assertFalse(form.isFinishing());

        // With both fields filled, the form finishes, and Bills sorts first by title with 75.00.
        TestSupport.type(form, R.id.value, "75");
        TestSupport.save(form);
        assertTrue(form.isFinishing());
        TestSupport.awaitRows(activity, R.id.title, Arrays.asList("Bills", "Car", "Food"));
        assertEquals("75.00", TestSupport.rows(activity, R.id.value).get(0));
    }

    @Test
    public void editOpensTheFilledFormAndUpdatesTheBudget() {
        MainActivity activity = openBudgets();
        // Row 0 is Car. The form shows its value as a plain double, 50.0, not in the list's
        // two-decimal format.
        TestSupport.rowAction(activity, 0, R.id.edit);
        BudgetFormActivity form = TestSupport.follow(activity, BudgetFormActivity.class);
        assertEquals("Car", TestSupport.text(form.getWindow().getDecorView(), R.id.title));
        assertEquals("50.0", TestSupport.text(form.getWindow().getDecorView(), R.id.value));
        TestSupport.type(form, R.id.value, "60");
        TestSupport.save(form);
        TestSupport.awaitRows(activity, R.id.value, Arrays.asList("60.00", "100.00"));
        // Two budgets still mean the save took the update path, not the insert path.
        assertEquals(2, data.getBudgets().blockingFirst().size());
    }

    @Test
    public void deleteDetachesTheBudgetsCategoriesAndTransactions() {
        List<CategoryItem> categories = data.getCategories().blockingFirst();
        // Index 0 is Fuel, the category paired with Car.
        CategoryItem fuel = categories.get(0);
        // An expense of -10 in Fuel, dated month 3 of 2026, attached to Car through the category's
        // parent id.
        data.saveTransaction(new Transaction(0, 1, 3, 2026, -10, (int) fuel.getId(), "Gas", 0, 0, fuel.getParentId()));
        MainActivity activity = openBudgets();
        // Deletes Car, which is row 0, and accepts the confirmation dialog.
        TestSupport.rowAction(activity, 0, R.id.delete);
        TestSupport.confirm(true);
        TestSupport.awaitRows(activity, R.id.title, Arrays.asList("Food"));

        CategoryItem detached = data.getCategories().blockingFirst().get(0);
        // Fuel is kept with parent -1 and no budget title. The Gas transaction's budget is also
        // -1, so the budget totals for month 3 of 2026 are empty.
        assertEquals(-1, detached.getParentId());
        assertNull(detached.getBudgetTitle());
        assertEquals(-1, data.getRecentTransactions(10).blockingFirst().get(0).getBudget());
        assertTrue(data.getRangeItems(3, 2026).blockingFirst().isEmpty());
    }

    @Test
    public void budgetsAndCategoriesArePairedInOrderAndUnequalListsWriteNothing() {
        // For each category, finds its budget by id and checks the position pairing: Fuel with
        // Car, Groceries with Food.
        for (CategoryItem category : data.getCategories().blockingFirst()) {
            ValueItem budget = null;
            for (ValueItem item : data.getBudgets().blockingFirst()) {
                if (item.getId() == category.getParentId()) {
                    budget = item;
                }
            }
            assertEquals(category.getName().equals("Fuel") ? "Car" : "Food", budget.getTitle());
        }
        // One budget with no category must throw IllegalStateException and leave the store at two
        // budgets, so the pair write is all or nothing.
        try {
            data.updateBudgetsAndCategories(new ArrayList<>(Arrays.asList(new ValueItem(0, "Extra", 1))),
                    new ArrayList<>(Collections.emptyList()));
            fail();
        } catch (IllegalStateException expected) {
            assertEquals(2, data.getBudgets().blockingFirst().size());
        }
    }
}
