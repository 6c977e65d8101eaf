/*
 * Reads and writes rows of budget_table through the BriteDatabase shared by every DatabaseHelper
 * subclass. observeAll turns each query result into a list of ValueItem, and insert, delete and
 * update write rows keyed by b_id. Because those writes go through the same db, SqlBrite re-runs
 * the observeAll query after each one and emits a fresh list.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;

import app.model.ValueItem;

import com.mainhm.spendings.util.CursorReader;

import io.reactivex.Observable;

import java.util.ArrayList;

public final class BudgetDao extends DatabaseHelper {
    public BudgetDao(Context context) {
        super(context);
    }

    private ValueItem cursorToBudget(Cursor cursor) {
        return new ValueItem(
                CursorReader.getLong(cursor, "b_id"),
                CursorReader.getString(cursor, "b_title"),
                CursorReader.getDouble(cursor, "b_value"));
    }

    /**
     * Each emission runs the query and copies every row into a list sized to the row count. The
     * cursor is closed in finally, so it is released even if reading a row throws.
     */
    public Observable<ArrayList<ValueItem>> observeAll() {
        return db.createQuery("budget_table",
                "SELECT b_id, b_title, b_value FROM budget_table ORDER BY b_title")
                .map(super::queryCursor).map(cursor -> {
                    final ArrayList<ValueItem> items;
                    try {
                        items = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            items.add(cursorToBudget(cursor));
                        }
                    } finally {
                        cursor.close();
                    }
                    return items;
                });

    }

    /**
     * Returns the new row id, or -1 if SQLite could not insert; budgetValues carries no id, so
     * SQLite assigns b_id.
     */
    public long insert(ValueItem item) {
        return db.insert("budget_table", budgetValues(item));
    }

    public int delete(ValueItem budget) {
        return db.delete("budget_table", "b_id = ?", String.valueOf(budget.getId()));
    }

    public int update(ValueItem budget) {
        return db.update("budget_table", budgetValues(budget), "b_id = ?", new String[] { String.valueOf(budget.getId()) });
    }
}
