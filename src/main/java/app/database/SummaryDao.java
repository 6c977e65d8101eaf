/*
 * Builds summary views over transaction_table and budget_table and seeds budgets together with
 * categories. observeMonthlyTotals sums t_value per calendar month, newest first.
 * observeBudgetTotals sums one month's spending per budget, next to that budget's b_value.
 * updateBudgetsAndCategories pairs its two lists by index inside one transaction, so each category
 * gets the id of the budget inserted just before it.
 */
package app.database;

import android.content.Context;

import app.model.CategoryItem;
import app.model.PeriodValue;
import app.model.RangeItem;
import app.model.ValueItem;

import com.squareup.sqlbrite2.BriteDatabase;

import com.mainhm.spendings.util.CursorReader;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;

public final class SummaryDao extends DatabaseHelper {
    public SummaryDao(Context context) {
        super(context);
    }

    /**
     * Grouping by year and then month gives one row per month that has transactions; a month with
     * none produces no row. For example, two entries of 10 and 5 in month 3 and one of 7 in month
     * 1 of the same year yield month 3 with 15 first, then month 1 with 7.
     */
    public Observable<ArrayList<PeriodValue>> observeMonthlyTotals() {
        return db
                .createQuery("transaction_table",
                        "SELECT SUM(t_value) AS out, t_month, t_year FROM transaction_table GROUP BY t_year, t_month ORDER BY t_year DESC, t_month DESC")
                .map(super::queryCursor)
                .map(
                        cursor -> {
                            final ArrayList<PeriodValue> items;
                            try {
                                items = new ArrayList<>(cursor.getCount());
                                while (cursor.moveToNext()) {
                                    items.add(
                                            new PeriodValue(
                                                    CursorReader.getInt(cursor, "t_month"),
                                                    CursorReader.getInt(cursor, "t_year"),
                                                    CursorReader.getDouble(cursor, "out")
                                            )
                                    );
                                }
                            }
                            finally {
                                cursor.close();
                            }
                            return items;
                        }
                );
    }

    /**
     * Re-queried on writes to either table. The inner JOIN keeps only budgets that have at least
     * one transaction in the given month, so a budget with no spending that month is absent from
     * the list rather than shown with 0.
     */
    public Observable<ArrayList<RangeItem>> observeBudgetTotals(int month, int year) {
        return db
                .createQuery(Arrays.asList("transaction_table", "budget_table"),
                        "SELECT SUM(t_value) AS out, b_title, b_value, b_id FROM budget_table JOIN transaction_table ON b_id = t_budget WHERE t_month = ? AND t_year = ?  GROUP BY b_id ORDER BY b_title",
                        String.valueOf(month),
                        String.valueOf(year))
                .map(super::queryCursor)
                .map(
                        cursor -> {
                            final ArrayList<RangeItem> items;
                            try {
                                items = new ArrayList<>(cursor.getCount());
                                while (cursor.moveToNext()) {
                                    items.add(
                                            new RangeItem(
                                                    CursorReader.getLong(cursor, "b_id"),
                                                    CursorReader.getString(cursor, "b_title"),
                                                    CursorReader.getDouble(cursor, "b_value"),
                                                    CursorReader.getDouble(cursor, "out")
                                            )
                                    );
                                }
                            }
                            finally {
                                cursor.close();
                            }
                            return items;
                        }
                );
    }

    /**
     * Index i of budgets belongs with index i of categories. That is why differing sizes are
     * rejected before anything is written.
     */
    public void updateBudgetsAndCategories(ArrayList<ValueItem> budgets, ArrayList<CategoryItem> categories){

        if (budgets.size() != categories.size()) {
            throw new IllegalStateException("Lists are not equals in size");
        }

        // All inserts share one transaction, so if any of them throws, end runs without
        // markSuccessful and nothing from the loop is kept. SqlBrite holds the table notifications
        // until the transaction ends.
        BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            for (int i = 0; i < budgets.size(); i++) {
                ValueItem budget = budgets.get(i);
                CategoryItem category = categories.get(i);
                // The budget must be inserted first, because its new row id becomes the category's
                // c_id_budget. setParentId changes the caller's CategoryItem, and categoryValues
                // then reads that value.
                category.setParentId(db.insert("budget_table", budgetValues(budget)));
                db.insert("category_table", categoryValues(category));
            }
            // Reached only if every insert in the loop returned without throwing; transaction.end()
            // in finally runs on every path.
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }
}
