/*
 * Robolectric tests of first start and bottom navigation. On fresh data, starting the main
 * activity must show the summary screen titled Summary and store four default budgets and
 * categories. A second start must not add more. The second test presses each bottom item in turn
 * and checks which fragment class is shown and the toolbar title.
 */
package com.mainhm.spendings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.budget.list.BudgetListFragment;
import app.budget.summary.SummaryFragment;
import app.ui.categories.CategoriesFragment;
import app.ui.history.HistoryFragment;
import app.ui.transactions.TransactionsFragment;

import com.mainhm.spendings.app.MainActivity;
import com.mainhm.spendings.util.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private DataManager data;

    @Before
    public void setUp() throws Exception {
        data = TestSupport.freshData();
    }

    @Test
    public void startShowsThisMonthsSummaryAndStoresTheDefaultsOnce() {
        MainActivity activity = TestSupport.start();
        assertTrue(TestSupport.screen(activity) instanceof SummaryFragment);
        assertEquals("Summary", TestSupport.title(activity));
        // The four default rows appear sorted by title, and the store holds exactly four
        // categories after the first start.
        TestSupport.awaitRows(activity, R.id.title, Arrays.asList("Food", "Home", "Leisure", "Transport"));
        assertEquals(4, data.getCategories().blockingFirst().size());

        // A second start on the same data must keep both counts at four, so the defaults are not
        // written twice.
        TestSupport.start();
        assertEquals(4, data.getCategories().blockingFirst().size());
        assertEquals(4, data.getBudgets().blockingFirst().size());
    }

    @Test
    public void eachBottomItemOpensItsScreen() {
        MainActivity activity = TestSupport.start();
        // tab returns the fragment shown after pressing the item. Summary is pressed last, so
        // returning to the first screen is checked too.
        assertTrue(TestSupport.tab(activity, R.id.nav_transactions) instanceof TransactionsFragment);
        assertEquals("Transactions", TestSupport.title(activity));
        assertTrue(TestSupport.tab(activity, R.id.nav_history) instanceof HistoryFragment);
        assertEquals("History", TestSupport.title(activity));
        assertTrue(TestSupport.tab(activity, R.id.nav_categories) instanceof CategoriesFragment);
        assertEquals("Categories", TestSupport.title(activity));
        assertTrue(TestSupport.tab(activity, R.id.nav_budgets) instanceof BudgetListFragment);
        assertEquals("Budgets", TestSupport.title(activity));
        assertTrue(TestSupport.tab(activity, R.id.nav_summary) instanceof SummaryFragment);
    }
}
