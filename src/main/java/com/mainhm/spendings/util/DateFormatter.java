/*
 * Turns year, month and day numbers into text in the default locale. Every method builds its Date
 * through one helper that converts the 1-based month to Calendar's 0-based one.
 */
package com.mainhm.spendings.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Texts for dates, with months from 1 (January) to 12 as DateUtil gives them.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String formatMonthYear(int year, int month) {
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(date(year, month, 1));
    }

    public static String formatDate(int year, int month, int day) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(date(year, month, day));
    }

    /**
     * The year is fixed at 2000 because only the month name is printed.
     */
    public static String formatHeader(int month) {
        return new SimpleDateFormat("MMMM", Locale.getDefault()).format(date(2000, month, 1));
    }

    private static Date date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear resets the time of day and every other field, so the Date is midnight of the given
        // day; for example (2026, 3, 1) sets Calendar month 2, which is March 1.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }
}
