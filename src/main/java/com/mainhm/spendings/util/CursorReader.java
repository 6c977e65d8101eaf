/*
 * Each helper looks up the column index with getColumnIndexOrThrow, which throws
 * IllegalArgumentException for an unknown name, and then reads that column from the cursor's
 * current row; the cursor must already be positioned on a row.
 */
package com.mainhm.spendings.util;

import android.database.Cursor;

/**
 * Reads the current row's column by its name; a missing column throws.
 */
public final class CursorReader {
    private CursorReader() {
    }

    public static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    public static long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    public static double getDouble(Cursor cursor, String column) {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(column));
    }

    public static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
