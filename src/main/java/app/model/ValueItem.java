/*
 * An id, a title and a number, passed between screens as a Parcel. The forms create it with id 0
 * for a new record and with the stored id when editing.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A titled value, such as a budget and its goal.
 */
public class ValueItem implements Parcelable {
	private final long id;
	private final String title;
	private final double value;

	public ValueItem(long id, String title, double value) {
		this.id = id;
		this.title = title;
		this.value = value;
	}

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public double getValue() {
		return value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// CREATOR reads the id, title and value back in this same order.
		dest.writeLong(id);
		dest.writeString(title);
		dest.writeDouble(value);
	}

	public static final Creator<ValueItem> CREATOR = new Creator<ValueItem>() {
		@Override
		public ValueItem createFromParcel(Parcel in) {
			return new ValueItem(in.readLong(), in.readString(), in.readDouble());
		}

		@Override
		public ValueItem[] newArray(int size) {
			return new ValueItem[size];
		}
	};
}
