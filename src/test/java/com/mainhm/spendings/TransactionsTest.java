/*
 * Robolectric tests of the transactions screen and of the data manager's transaction queries.
 * setUp builds a fresh data manager holding the budgets Car and Food and the categories Fuel and
 * Groceries, then reads their assigned ids back. Each test then either adds transactions straight
 * through the manager and checks the rows that the main activity lists, or drives the form
 * activity and checks what got stored. Queries return streams, which the tests read with
 * blockingFirst.
 */
package com.mainhm.spendings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.model.CategoryItem;
import app.model.Transaction;
import app.model.ValueItem;

import com.mainhm.spendings.app.MainActivity;
import com.mainhm.spendings.features.transactionform.TransactionFormActivity;
import com.mainhm.spendings.util.DataManager;
import com.mainhm.spendings.util.DateFormatter;
import com.mainhm.spendings.util.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {
    /**
     * car and food are budget ids taken from the categories' parent ids; fuel and groceries are
     * category ids kept as int because Transaction takes its category as an int.
     */
    private DataManager data;
    private long car;
    private long food;
    private int fuel;
    private int groceries;

    /** Categories Fuel (budget Car) and Groceries (budget Food). */
    @Before
    public void setUp() throws Exception {
        data = TestSupport.freshData();
        data.updateBudgetsAndCategories(
                new ArrayList<>(Arrays.asList(new ValueItem(0, "Car", 50), new ValueItem(0, "Food", 100))),
                new ArrayList<>(Arrays.asList(new CategoryItem(0, 0, "Fuel", 0, R.drawable.ic_circle),
                        new CategoryItem(0, 0, "Groceries", 0, R.drawable.ic_square))));
        // Relies on getCategories listing Fuel before Groceries, and on each parent id being the
        // budget it was saved under, Car for Fuel and Food for Groceries.
        List<CategoryItem> categories = data.getCategories().blockingFirst();
        fuel = (int) categories.get(0).getId();
        groceries = (int) categories.get(1).getId();
        car = categories.get(0).getParentId();
        food = categories.get(1).getParentId();
    }

    private void add(String description, int day, int month, int year, int category, long budget) {
        // Every added transaction has the amount -3, which the list test expects to see as
        // "-3.00".
        data.saveTransaction(new Transaction(0, day, month, year, -3, category, description, 0, 0, budget));
    }

    private MainActivity openTransactions() {
        MainActivity activity = TestSupport.start();
        TestSupport.tab(activity, R.id.nav_transactions);
        return activity;
    }

    @Test
    public void recentListShowsNewestFirstWithAHeaderBeforeEachRunOfOneMonth() {
        MainActivity activity = openTransactions();
        // With no transaction stored, the screen shows only the empty-state text.
        TestSupport.await(() -> activity.findViewById(R.id.text).isShown());
        assertEquals("No transaction yet", TestSupport.text(activity.getWindow().getDecorView(), R.id.text));

        // Added out of date order across 2025 and 2026, so the expected list proves the rows are
        // sorted by date and not by insertion.
        add("Bread", 5, 12, 2026, groceries, food);
        add("Oil", 1, 10, 2025, fuel, car);
        add("Milk", 20, 12, 2026, groceries, food);
        add("Tyre", 10, 11, 2025, fuel, car);
        add("Gas", 3, 11, 2026, fuel, car);
        // Each "" is a header row: December, then Milk (20th) and Bread (5th); November, then Gas
        // (2026) and Tyre (2025) under one header, because the two run together although their
        // years differ; October, then Oil.
        TestSupport.awaitRows(activity, R.id.description, Arrays.asList("", "Milk", "Bread", "", "Gas", "Tyre", "", "Oil"));
        assertEquals(Arrays.asList("December", "", "", "November", "", "", "October", ""),
                TestSupport.rows(activity, R.id.text));
        // Row 1 is Milk, the first entry under the December header.
        assertEquals(DateFormatter.formatDate(2026, 12, 20), TestSupport.rows(activity, R.id.date).get(1));
        assertEquals("-3.00", TestSupport.rows(activity, R.id.value).get(1));
    }

    @Test
    public void addButtonOpensTheFormWhichRefusesEmptyFieldsAndStores() {
        MainActivity activity = openTransactions();
        // The new form starts with the first category, Fuel, and its budget, Car.
        TestSupport.click(activity, R.id.fab);
        TransactionFormActivity form = TestSupport.follow(activity, TransactionFormActivity.class);
        assertEquals("Fuel", TestSupport.text(form.getWindow().getDecorView(), R.id.category));
        assertEquals("Car", TestSupport.text(form.getWindow().getDecorView(), R.id.budget));

        // Only the value is filled, so the save must fail on the empty description.
        TestSupport.type(form, R.id.value, "-2.5");
        TestSupport.save(form);
        // Only the description is flagged, since "-2.5" is a valid value; the form stays open and
        // nothing is stored.
        assertEquals("Required", TestSupport.error(form, R.id.description_input_layout));
        assertNull(TestSupport.error(form, R.id.value_input_layout));
        assertFalse(form.isFinishing());
        assertTrue(data.getRecentTransactions(10).blockingFirst().isEmpty());

        TestSupport.type(form, R.id.description, "Bread");
        TestSupport.click(form, R.id.category_layout);
        // Picks Groceries, the second category, and the budget field follows it to Food.
        TestSupport.pick(1);
        assertEquals("Food", TestSupport.text(form.getWindow().getDecorView(), R.id.budget));
        TestSupport.save(form);
        assertTrue(form.isFinishing());

        Transaction stored = data.getRecentTransactions(10).blockingFirst().get(0);
        assertEquals("Bread", stored.getName());
        assertEquals(-2.5, stored.getAmount(), 0);
        assertEquals(groceries, stored.getCategory());
        assertEquals(food, stored.getBudget());
        // The date was never touched, so the stored transaction carries today's day, month and
        // year.
        assertEquals(DateUtil.currentMonth(), stored.getMonth());
        assertEquals(DateUtil.currentYear(), stored.getYear());
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), stored.getDay());
        // The main activity's list refreshes from the new data without being reopened.
        TestSupport.awaitRows(activity, R.id.description, Arrays.asList("", "Bread"));
    }

    @Test
    public void editOpensTheFilledFormAndUpdatesTheRow() {
        // Misspelled so that the edit shows up as a changed description.
        add("Bred", 5, 12, 2026, groceries, food);
        MainActivity activity = openTransactions();
        TestSupport.awaitRows(activity, R.id.description, Arrays.asList("", "Bred"));
        // Row 1 is the only entry, below its month header.
        TestSupport.rowAction(activity, 1, R.id.edit);
        TransactionFormActivity form = TestSupport.follow(activity, TransactionFormActivity.class);
        assertEquals("Bred", TestSupport.text(form.getWindow().getDecorView(), R.id.description));
        assertEquals("Groceries", TestSupport.text(form.getWindow().getDecorView(), R.id.category));
        assertEquals(DateFormatter.formatDate(2026, 12, 5), TestSupport.text(form.getWindow().getDecorView(), R.id.date));

        TestSupport.type(form, R.id.description, "Bread");
        TestSupport.save(form);
        TestSupport.awaitRows(activity, R.id.description, Arrays.asList("", "Bread"));
        List<Transaction> stored = data.getRecentTransactions(10).blockingFirst();
        // One stored transaction means the save updated the existing record instead of adding one,
        // and the unchanged day and budget show the other fields were kept.
        assertEquals(1, stored.size());
        assertEquals(5, stored.get(0).getDay());
        assertEquals(food, stored.get(0).getBudget());
    }

    @Test
    public void deleteAsksFirstAndDeletesOnlyWhenConfirmed() {
        add("Bread", 5, 12, 2026, groceries, food);
        MainActivity activity = openTransactions();
        TestSupport.awaitRows(activity, R.id.description, Arrays.asList("", "Bread"));
        TestSupport.rowAction(activity, 1, R.id.delete);
        TestSupport.confirm(false);
        // Cancelling the confirmation leaves the transaction stored.
        assertEquals(1, data.getRecentTransactions(10).blockingFirst().size());

        TestSupport.rowAction(activity, 1, R.id.delete);
        TestSupport.confirm(true);
        // After the confirmed delete, the list empties and the empty-state text returns.
        TestSupport.await(() -> activity.findViewById(R.id.text).isShown());
        assertTrue(data.getRecentTransactions(10).blockingFirst().isEmpty());
        assertEquals("No transaction yet", TestSupport.text(activity.getWindow().getDecorView(), R.id.text));
    }

    @Test
    public void recentIsNewestFirstUpToTheLimitAndLeavesOutMissingCategories() {
        add("Old", 1, 1, 2026, fuel, car);
        add("First of day", 9, 3, 2026, fuel, car);
        // Has the same date as "First of day" but is added later, and it is expected first, so
        // ties on date go to the later-added one.
        add("Second of day", 9, 3, 2026, fuel, car);
        // Category 999 matches no category: it has the newest date, yet the limit of 2 returns the
        // two 9 March entries, and a limit of 250 returns 3 of the 4 added.
        add("Lost", 10, 3, 2026, 999, car);
        List<Transaction> recent = data.getRecentTransactions(2).blockingFirst();
        assertEquals(2, recent.size());
        assertEquals("Second of day", recent.get(0).getName());
        assertEquals("First of day", recent.get(1).getName());
        assertEquals(3, data.getRecentTransactions(250).blockingFirst().size());
    }

    @Test
    public void monthAndBudgetQueriesFilter() {
        add("March fuel", 1, 3, 2026, fuel, car);
        add("March food", 2, 3, 2026, groceries, food);
        add("March last year", 2, 3, 2025, groceries, food);
        add("April", 1, 4, 2026, fuel, car);
        // Budget -1 matches no budget, yet the month query still counts this entry: March 2026
        // gives March fuel, March food and Detached, but leaves out the 2025 entry and April.
        add("Detached", 3, 3, 2026, fuel, -1);
        assertEquals(3, data.getTransactionsByMonth(2026, 3).blockingFirst().size());
        // Only "March food" matches, because "March last year" has the same budget but falls in
        // 2025.
        List<Transaction> food2026 = data.getTransactionsByBudget(2026, 3, food).blockingFirst();
        assertEquals(1, food2026.size());
        assertEquals("March food", food2026.get(0).getName());
    }
}
