/*
 * Robolectric tests of the summary and history screens and of the totals queries behind them. The
 * month and year come from the current clock, so the test data always falls in this month and the
 * previous one. addMonth adds a fixed set of transactions whose sums the tests check both on
 * screen and through DataManager.
 */
package com.mainhm.spendings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.budget.summary.SummaryFragment;
import app.model.CategoryItem;
import app.model.PeriodValue;
import app.model.RangeItem;
import app.model.Transaction;
import app.model.ValueItem;
import app.ui.history.HistoryFragment;
import app.ui.transactions.TransactionsFragment;

import com.mainhm.spendings.app.MainActivity;
import com.mainhm.spendings.util.DataManager;
import com.mainhm.spendings.util.DateFormatter;
import com.mainhm.spendings.util.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SummaryTest {
    private final int month = DateUtil.currentMonth();
    private final int year = DateUtil.currentYear();
    /**
     * January wraps to December of the year before: month 1 of 2026 gives month 12 of 2025.
     */
    private final int lastMonth = month == 1 ? 12 : month - 1;
    private final int lastMonthsYear = month == 1 ? year - 1 : year;
    private DataManager data;
    private long budgetA;
    private long budgetB;
    private int categoryX;

    /** Budgets A (goal 100) and B (50) with categories X and Y, budget C (10) with none. */
    @Before
    public void setUp() throws Exception {
        data = TestSupport.freshData();
        data.updateBudgetsAndCategories(
                new ArrayList<>(Arrays.asList(new ValueItem(0, "A", 100), new ValueItem(0, "B", 50))),
                new ArrayList<>(Arrays.asList(new CategoryItem(0, 0, "X", 0, R.drawable.ic_circle),
                        new CategoryItem(0, 0, "Y", 0, R.drawable.ic_square))));
        data.saveBudget(new ValueItem(0, "C", 10));
        List<ValueItem> budgets = data.getBudgets().blockingFirst();
        // Budgets come back in title order, so index 0 is A and index 1 is B.
        budgetA = budgets.get(0).getId();
        budgetB = budgets.get(1).getId();
        // X is the first category by name.
        categoryX = (int) data.getCategories().blockingFirst().get(0).getId();
    }

    private void add(String description, double value, int category, long budget, int month, int year) {
        data.saveTransaction(new Transaction(0, 1, month, year, value, category, description, 0, 0, budget));
    }

    private void addMonth() {
        // Y's id is taken as X's plus one, which depends on the two being stored one right after
        // the other.
        int categoryY = categoryX + 1;
        // This month: income 200 with no budget, -30 on A and -80 on B. Last month: -500 on A.
        // That gives a balance of 90, incomes of 200 and expenses of -110 for this month.
        add("Salary", 200, categoryX, -1, month, year);
        add("Lunch", -30, categoryX, budgetA, month, year);
        add("Train", -80, categoryY, budgetB, month, year);
        add("Old", -500, categoryX, budgetA, lastMonth, lastMonthsYear);
    }

    @Test
    public void summaryShowsTheMonthsTotalsAndOneRowPerBudget() {
        addMonth();
        MainActivity activity = TestSupport.start();
        TestSupport.awaitRows(activity, R.id.title, Arrays.asList("A", "B", "C"));
        // A row's value is its goal plus its spending: A 100-30=70, B 50-80=-30, C 10. The detail
        // line shows amount spent of goal.
        assertEquals(Arrays.asList("70.00", "-30.00", "10.00"), TestSupport.rows(activity, R.id.value));
        assertEquals(Arrays.asList("30.00 of 100.00", "80.00 of 50.00", "0.00 of 10.00"),
                TestSupport.rows(activity, R.id.detail));
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        int green = ContextCompat.getColor(activity, R.color.green);
        int red = ContextCompat.getColor(activity, R.color.red);
        int[] colors = new int[3];
        for (int i = 0; i < 3; i++) {
            colors[i] = ((TextView) recycler.getChildAt(i).findViewById(R.id.value)).getCurrentTextColor();
        }
        // Green for A and C, which stay above zero, and red for B at -30.
        assertTrue(Arrays.equals(new int[] {green, red, green}, colors));
        // The balance includes the income with no budget, 200-30-80=90; last month's -500 is left
        // out.
        assertEquals("90.00", TestSupport.text(activity.getWindow().getDecorView(), R.id.balance));
        assertEquals("200.00", TestSupport.text(activity.getWindow().getDecorView(), R.id.incomes));
        assertEquals("-110.00", TestSupport.text(activity.getWindow().getDecorView(), R.id.expenses));

        // A 100 bonus must make the summary emit again, so the balance becomes 190 without a
        // restart.
        add("Bonus", 100, categoryX, -1, month, year);
        TestSupport.await(() -> "190.00".equals(TestSupport.text(activity.getWindow().getDecorView(), R.id.balance)));
        assertEquals("190.00", TestSupport.text(activity.getWindow().getDecorView(), R.id.balance));
    }

    @Test
    public void summaryWithNoBudgetShowsTheMessage() throws Exception {
        // Deleting every budget, A, B and C, switches the summary to its empty text.
        for (ValueItem budget : data.getBudgets().blockingFirst()) {
            data.deleteBudget(budget).blockingAwait();
        }
        MainActivity activity = TestSupport.start();
        TestSupport.await(() -> activity.findViewById(R.id.text).isShown());
        assertEquals("No budget yet", TestSupport.text(activity.getWindow().getDecorView(), R.id.text));
    }

    @Test
    public void tappingABudgetListsItsTransactionsOfTheMonth() {
        addMonth();
        MainActivity activity = TestSupport.start();
        TestSupport.awaitRows(activity, R.id.title, Arrays.asList("A", "B", "C"));
        // Tapping A opens its transactions for this month only: Lunch but not last month's Old.
        // The title is the budget name and the add button is hidden.
        TestSupport.tapRow(activity, 0);
        assertTrue(TestSupport.screen(activity) instanceof TransactionsFragment);
        assertEquals("A", TestSupport.title(activity));
        TestSupport.awaitRows(activity, R.id.description, Arrays.asList("Lunch"));
        assertTrue(!activity.findViewById(R.id.fab).isShown());
    }

    @Test
    public void historyListsMonthsAndOpensAMonthsSummary() {
        addMonth();
        MainActivity activity = TestSupport.start();
        TestSupport.tab(activity, R.id.nav_history);
        String thisMonth = DateFormatter.formatMonthYear(year, month);
        String previous = DateFormatter.formatMonthYear(lastMonthsYear, lastMonth);
        // Newest month first: this month totals 200-30-80=90 and last month -500.
        TestSupport.awaitRows(activity, R.id.title, Arrays.asList(thisMonth, previous));
        assertEquals(Arrays.asList("90.00", "-500.00"), TestSupport.rows(activity, R.id.value));

        // Row 1 opens last month's summary, titled with that month and year, with a balance of
        // -500.
        TestSupport.tapRow(activity, 1);
        Fragment summary = TestSupport.screen(activity);
        assertTrue(summary instanceof SummaryFragment);
        assertEquals(previous, TestSupport.title(activity));
        TestSupport.await(() -> "-500.00".equals(TestSupport.text(summary.getView(), R.id.balance)));
        assertEquals("-500.00", TestSupport.text(summary.getView(), R.id.balance));

        // Back: the platform's Activity.onBackPressed pops this back stack (Robolectric's only finishes).
        activity.getFragmentManager().popBackStackImmediate();
        // After the pop, the history screen is shown again.
        assertTrue(TestSupport.screen(activity) instanceof HistoryFragment);
    }

    @Test
    public void historyWithNoTransactionShowsTheMessage() {
        MainActivity activity = TestSupport.start();
        TestSupport.tab(activity, R.id.nav_history);
        TestSupport.await(() -> activity.findViewById(R.id.text).isShown());
        assertEquals("No history yet", TestSupport.text(activity.getWindow().getDecorView(), R.id.text));
    }

    @Test
    public void budgetTotalsLeaveOutOtherMonthsAndDetachedTransactions() {
        addMonth();
        add("Last year", -7, categoryX, budgetB, month, year - 1);
        List<RangeItem> items = data.getRangeItems(month, year).blockingFirst();
        assertEquals(2, items.size());
        assertEquals(budgetA, items.get(0).getId());
        assertEquals(-30, items.get(0).getTotal(), 0);
        assertEquals(-80, items.get(1).getTotal(), 0);
    }

    @Test
    public void monthlyTotalsGroupByYearAndMonth() {
        // Sums per year and month, newest first: month 1 of 2026 is 1+2=3, month 12 of 2025 is 4,
        // and month 1 of 2025 is 8.
        add("a", 1, categoryX, -1, 1, 2026);
        add("b", 2, categoryX, -1, 1, 2026);
        add("c", 4, categoryX, -1, 12, 2025);
        add("d", 8, categoryX, -1, 1, 2025);
        List<PeriodValue> totals = data.getHistory().blockingFirst();
        assertEquals(3, totals.size());
        assertEquals(3, totals.get(0).getValue(), 0);
        assertEquals(2026, totals.get(0).getYear());
        assertEquals(12, totals.get(1).getMonth());
        assertEquals(8, totals.get(2).getValue(), 0);
        assertEquals(2025, totals.get(2).getYear());
    }
}
