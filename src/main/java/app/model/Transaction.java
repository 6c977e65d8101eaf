/*
 * One stored transaction, used as a list row through LayoutItem and as an Intent extra through
 * Parcelable. The date is held as separate day, month and year integers rather than a timestamp.
 * The form activity writes and reads the month counting from 1.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mainhm.spendings.R;

/**
 * A transaction row with its category's colour and icon. getName is the description, and getTitle
 * too.
 */
public final class Transaction implements LayoutItem, Parcelable {
	private final long id;
	private final int day;
	private final int month;
	private final int year;
	private final double amount;
	private final int category;
	private final String description;
	private final int color;
	private final int icon;
	/**
	 * The budget is a long id while the category is an int id, so the form casts the category's
	 * long id when it builds a transaction.
	 */
	private final long budget;

	public Transaction(long id, int day, int month, int year, double amount, int category,
			String description, int color, int icon, long budget) {
		this.id = id;
		this.day = day;
		this.month = month;
		this.year = year;
		this.amount = amount;
		this.category = category;
		this.description = description;
		this.color = color;
		this.icon = icon;
		this.budget = budget;
	}

	public long getId() {
		return id;
	}

	public int getDay() {
		return day;
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}

	public double getAmount() {
		return amount;
	}

	public int getCategory() {
		return category;
	}

	public String getName() {
		return description;
	}

	public long getBudget() {
		return budget;
	}

	public int getColor() {
		return color;
	}

	public int getIcon() {
		return icon;
	}

	@Override
	public String getTitle() {
		return description;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_transaction;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// CREATOR reads the ten fields back in this order, so both methods must change together.
		dest.writeLong(id);
		dest.writeInt(day);
		dest.writeInt(month);
		dest.writeInt(year);
		dest.writeDouble(amount);
		dest.writeInt(category);
		dest.writeString(description);
		dest.writeInt(color);
		dest.writeInt(icon);
		dest.writeLong(budget);
	}

	public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
		@Override
		public Transaction createFromParcel(Parcel in) {
			// The arguments are evaluated left to right, so each read fills the constructor
			// parameter at the position it was written.
			return new Transaction(in.readLong(), in.readInt(), in.readInt(), in.readInt(), in.readDouble(),
					in.readInt(), in.readString(), in.readInt(), in.readInt(), in.readLong());
		}

		@Override
		public Transaction[] newArray(int size) {
			return new Transaction[size];
		}
	};
}
