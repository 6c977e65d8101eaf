/*
 * Reads and writes category_table rows through the shared BriteDatabase. observeAll left-joins
 * each category to its budget, so every list item also carries the budget title. observeEmpty
 * reports whether any category exists, and detachFromBudget repoints categories away from a
 * budget. Every observable here re-queries when category_table is written through db.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.model.CategoryItem;

import com.mainhm.spendings.util.CursorReader;

import io.reactivex.Observable;

import java.util.ArrayList;

public final class CategoryDao extends DatabaseHelper {
    public CategoryDao(Context context) {
        super(context);
    }

    private CategoryItem cursorToCategory(Cursor cursor) {
        CategoryItem item = new CategoryItem(
                CursorReader.getLong(cursor, "c_id"),
                CursorReader.getLong(cursor, "c_id_budget"),
                CursorReader.getString(cursor, "c_title"),
                CursorReader.getInt(cursor, "c_color"),
                CursorReader.getInt(cursor, "c_icon")
        );
        // b_title comes from the LEFT JOIN, so the column is NULL for a category whose
        // c_id_budget, such as -1, matches no b_id.
        item.setBudgetTitle(CursorReader.getString(cursor, "b_title"));
        return item;
    }

    /**
     * Sets c_id_budget to -1 on every category that pointed at the given budget id. It returns how
     * many rows changed, which is 0 if no category used that budget.
     */
    public int detachFromBudget(long budget) {
        ContentValues values = new ContentValues();
        values.put("c_id_budget", -1L);
        return db.update("category_table", values, "c_id_budget = ?", new String[] { String.valueOf(budget) });
    }

    /**
     * The LEFT JOIN keeps categories that have no matching budget. An inner join would drop them
     * from the list.
     */
    public Observable<ArrayList<CategoryItem>> observeAll() {
        return db
                .createQuery("category_table",
                        "SELECT c_id, c_title, c_color,c_icon, c_id_budget, b_title FROM category_table LEFT JOIN budget_table " +
                                "ON " + "c_id_budget = b_id " +
                                "ORDER BY c_title")
                .map(super::queryCursor)
                .map(
                        cursor -> {
                            final ArrayList<CategoryItem> items;
                            try {
                                items = new ArrayList<>(cursor.getCount());
                                while (cursor.moveToNext()) {
                                    items.add(cursorToCategory(cursor));
                                }
                            } finally {
                                cursor.close();
                            }
                            return items;
                        }
                );
    }

    public long insert(CategoryItem item) {
        return db.insert("category_table", categoryValues(item));
    }

    /**
     * Only the row count is used, so this emits true when the table has no rows. It emits again
     * after each write to category_table.
     */
    public Observable<Boolean> observeEmpty() {
        return db.createQuery("category_table", "SELECT c_id FROM category_table").map(super::queryCursor).map(cursor -> {
            try {
                return cursor.getCount() == 0;
            } finally {
                cursor.close();
            }
        });
    }

    public int delete(CategoryItem item) {
        return db.delete("category_table", "c_id = ?", String.valueOf(item.getId()));
    }

    public int update(CategoryItem item) {
        return db.update("category_table", categoryValues(item), "c_id = ?", new String[] { String.valueOf(item.getId())});
    }
}
