package app.model;

import com.mainhm.spendings.util.DateFormatter;

/**
 * The total of one month's transactions, titled with the month and year.
 */
public final class PeriodValue extends ValueItem {
	private final int month;
	private final int year;

	public PeriodValue(int month, int year, double value) {
		super(year * 12L + month, DateFormatter.formatMonthYear(year, month), value);
		this.month = month;
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}
}
