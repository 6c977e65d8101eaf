package com.mainhm.spendings.util;

import java.util.Calendar;

/**
 * Today's month and year. Months run from 1 (January) to 12, as they are stored in t_month.
 */
public final class DateUtil {
    private DateUtil() {
    }

    public static int currentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
