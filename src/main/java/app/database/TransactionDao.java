/*
 * Stores spending entries in transaction_table and serves them as live lists. The three list
 * queries join each transaction to its category for color and icon, order rows newest first by
 * year, month, day and then id, and map them with cursorToTransaction. They differ only in their
 * filter and limit. Writes go through the shared db, which makes SqlBrite re-run any query
 * watching transaction_table.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.model.CategoryItem;
import app.model.Transaction;

import com.mainhm.spendings.util.CursorReader;

import io.reactivex.Observable;

import java.util.ArrayList;

public final class TransactionDao extends DatabaseHelper {
    public TransactionDao(Context context) {
        super(context);
    }

    /**
     * t_id is left out, so SQLite assigns it on insert and update keeps the existing key. The
     * item's name is stored in t_description.
     */
    private ContentValues transactionToValues(Transaction item) {
        ContentValues values = new ContentValues();
        values.put("t_day", item.getDay());
        values.put("t_month", item.getMonth());
        values.put("t_year", item.getYear());
        values.put("t_value", item.getAmount());
        values.put("t_category", item.getCategory());
        values.put("t_description", item.getName());
        values.put("t_budget", item.getBudget());
        return values;
    }

    /**
     * Reads c_color and c_icon, so it needs a cursor from one of the category joins below.
     * t_budget is read as a long, which also covers the -1 written by detachFromBudget.
     */
    private Transaction cursorToTransaction(Cursor cursor){
        return new Transaction(
                CursorReader.getLong(cursor, "t_id"), CursorReader.getInt(cursor, "t_day"),
                CursorReader.getInt(cursor, "t_month"), CursorReader.getInt(cursor, "t_year"),
                CursorReader.getDouble(cursor, "t_value"), CursorReader.getInt(cursor, "t_category"),
                CursorReader.getString(cursor, "t_description"), CursorReader.getInt(cursor, "c_color"),
                CursorReader.getInt(cursor, "c_icon"), CursorReader.getLong(cursor, "t_budget")
        );
    }
    /**
     * Sets every transaction of the given budget to t_budget -1 and returns the count changed. The
     * rows remain, but observeByMonthAndBudget with the old budget id no longer finds them.
     */
    public int detachFromBudget(long budget){
        ContentValues values = new ContentValues();
        values.put("t_budget", -1L);
        return db.update("transaction_table", values, "t_budget = ?", new String[] {String.valueOf(budget)});
    }

    public long insert(Transaction item){
        return db.insert("transaction_table", transactionToValues(item));
    }

    /**
     * Load the latest entries and their category.
     */
    public Observable<ArrayList<Transaction>> observeRecent(int page_size){
        // page_size is an int appended to the SQL, so 20 gives the 20 newest rows. The inner JOIN
        // leaves out transactions whose category row does not exist. Only writes to
        // transaction_table re-run this query, and the t_id DESC tie-break gives entries of the
        // same day a fixed order.
        return
                db.createQuery("transaction_table",
                        "SELECT t_id, t_day, t_month,t_year, t_value, t_category, t_description, t_budget, c_color, c_icon " +
                                "FROM transaction_table AS t " +
                                "JOIN category_table AS c " +
                                "ON t_category = c_id " +
                                "ORDER BY t_year DESC, t_month DESC, t_day DESC, t_id DESC " +
                                "LIMIT " + page_size
                )
                        .map(super::queryCursor)
                        .map(cursor -> {
                            final ArrayList<Transaction> result;
                            try {
                                result = new ArrayList<>(cursor.getCount());
                                while (cursor.moveToNext()){
                                    result.add(cursorToTransaction(cursor));
                                }
                            }
                            finally {
                                cursor.close();
                            }
                            return result;
                        });
    }

    /**
     * Counts every row whatever its category, unlike the joined list queries, and emits true only
     * when the table has none.
     */
    public Observable<Boolean> observeEmpty(){
        return db.createQuery("transaction_table", "SELECT t_id FROM transaction_table")
                .map(super::queryCursor)
                .map(cursor -> {
                    try {
                        return cursor.getCount() == 0;
                    }
                    finally {
                        cursor.close();
                    }
                });
    }

    /**
     * Fetch transactions for given month and year
     */
    public Observable<ArrayList<Transaction>> observeByMonth(int year, int month){
        // The arguments bind in SQL order, month first and then year, although the method takes
        // year first. They are bound as text, and SQLite converts them to compare with the INTEGER
        // columns.
        return db.createQuery("transaction_table",
                "SELECT t_id, t_day, t_month,t_year, t_value, t_category, t_description, t_budget, c_color, c_icon " +
                        "FROM transaction_table AS t " +
                        "JOIN category_table AS c " +
                        "ON t_category = c_id " +
                        "WHERE t_month = ? AND t_year = ?  " +
                        "ORDER BY t_year DESC, t_month DESC, t_day DESC, t_id DESC", String.valueOf(month), String.valueOf(year))
                .map(super::queryCursor)
                .map(cursor -> {
                    final ArrayList<Transaction> result;
                    try {
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()){
                            result.add(cursorToTransaction(cursor));
                        }
                    }
                    finally {
                        cursor.close();
                    }
                    return result;
                });
    }

    /**
     * Fetch transactions for given month, year and budget id
     */
    public Observable<ArrayList<Transaction>> observeByMonthAndBudget(int year, int month, long budget){
        // Same query as observeByMonth plus a t_budget filter. The long budget id is bound as text
        // after month and year.
        return db.createQuery("transaction_table",
                "SELECT t_id, t_day, t_month,t_year, t_value, t_category, t_description, t_budget, c_color, c_icon " +
                        "FROM transaction_table AS t " +
                        "JOIN category_table AS c " +
                        "ON t_category = c_id " +
                        "WHERE t_month = ? AND t_year = ? AND t_budget = ?  " +
                        "ORDER BY t_year DESC, t_month DESC, t_day DESC, t_id DESC",
                String.valueOf(month),
                String.valueOf(year),
                String.valueOf(budget))
                .map(super::queryCursor)
                .map(cursor -> {
                    final ArrayList<Transaction> result;
                    try {
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()){
                            result.add(cursorToTransaction(cursor));
                        }
                    }
                    finally {
                        cursor.close();
                    }
                    return result;
                });
    }

    /**
     * Removes every transaction in the category and returns the count. The category row itself is
     * left in place.
     */
    public int deleteByCategory(CategoryItem entry){
        return db.delete("transaction_table", "t_category = ?", String.valueOf(entry.getId()));
    }

    public int deleteTransaction(Transaction entry) {
        return db.delete("transaction_table", "t_id = ?", String.valueOf(entry.getId()));
    }

    /**
     * Overwrites every stored field of the row that has the entry's id. Since t_id is the primary
     * key, it returns 1 or 0.
     */
    public int update(Transaction entry){
        return db.update("transaction_table", transactionToValues(entry), "t_id = ?", new String[] {String.valueOf(entry.getId())});
    }
}
