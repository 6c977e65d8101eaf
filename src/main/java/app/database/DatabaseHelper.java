/*
 * Base for the DAOs: it owns the SQLite file named budget at schema version 9, creates its three
 * tables and builds the ContentValues the DAOs write. Every constructor call wraps the new helper
 * in a BriteDatabase that runs queries on the io scheduler and stores it in the static db field.
 * All subclasses read that field, so every DAO uses the wrapper built by the most recently
 * constructed one.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.CategoryItem;
import app.model.ValueItem;

import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;

import io.reactivex.schedulers.Schedulers;

abstract class DatabaseHelper extends SQLiteOpenHelper {

    static BriteDatabase db;

    DatabaseHelper(Context context) {
        super(context, "budget", null, 9);
        db = new SqlBrite.Builder()
                .build()
                .wrapDatabaseHelper(this, Schedulers.io());
    }

    /**
     * Leaves out b_id, so insert lets SQLite assign the key and update never changes it.
     */
    ContentValues budgetValues(ValueItem budget) {
        ContentValues values = new ContentValues();
        values.put("b_title", budget.getTitle());
        values.put("b_value", budget.getValue());
        return values;
    }

    /**
     * c_id is left out for the same reason, and c_id_budget takes whatever parent id the item
     * holds, including -1.
     */
    ContentValues categoryValues(CategoryItem category) {
        ContentValues values = new ContentValues();
        values.put("c_title", category.getName());
        values.put("c_color", category.getColor());
        values.put("c_icon", category.getIcon());
        values.put("c_id_budget", category.getParentId());
        return values;
    }

    /**
     * Used as the map step after createQuery: it runs the query for the current trigger and
     * returns a cursor that the caller must close.
     */
    Cursor queryCursor(SqlBrite.Query query){
        return query.run();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String DATABASE_TABLE_TRANSACTION = "CREATE TABLE transaction_table ( t_id INTEGER PRIMARY KEY, t_day INTEGER, t_month INTEGER, t_year INTEGER, t_value INTEGER, t_category INTEGER, t_budget INTEGER, t_description TEXT ) ";
        String DATABASE_TABLE_CATEGORY = "CREATE TABLE category_table ( c_id INTEGER PRIMARY KEY, c_title TEXT, c_color INTEGER, c_icon INTEGER, c_id_budget INTEGER )";
        String DATABASE_TABLE_BUDGETS = "CREATE TABLE budget_table ( b_id INTEGER PRIMARY KEY, b_title TEXT, b_value INTEGER ) ";
        db.execSQL(DATABASE_TABLE_TRANSACTION);

        db.execSQL(DATABASE_TABLE_CATEGORY);
        db.execSQL(DATABASE_TABLE_BUDGETS);
    }

    /**
     * Any version change drops all three tables and recreates them empty, so stored rows are not
     * carried over.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL( "DROP TABLE IF EXISTS " + "transaction_table");
        db.execSQL( "DROP TABLE IF EXISTS " + "category_table");
        db.execSQL( "DROP TABLE IF EXISTS " + "budget_table");
        onCreate(db);
    }
}
