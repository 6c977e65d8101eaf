/*
 * A value object for one category, passed between screens and into storage. Its id, name, colour
 * and icon are fixed, while the parent id and budget title can be changed after construction.
 * writeToParcel and CREATOR must handle the six fields in exactly the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category: its budget (parent id, -1 for none), name, colour and icon resource, and the
 * budget's title when it is read with the category.
 */
public final class CategoryItem implements Parcelable {
	private final long id;
	private long parentId;
	private final String name;
	private final int color;
	private final int icon;
	private String budgetTitle;

	public CategoryItem(long id, long parentId, String name, int color, int icon) {
		this.id = id;
		this.parentId = parentId;
		this.name = name;
		this.color = color;
		this.icon = icon;
	}

	public long getId() {
		return id;
	}

	public long getParentId() {
		return parentId;
	}

	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public int getColor() {
		return color;
	}

	public int getIcon() {
		return icon;
	}

	public String getBudgetTitle() {
		return budgetTitle;
	}

	public void setBudgetTitle(String budgetTitle) {
		this.budgetTitle = budgetTitle;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// createFromParcel reads in this same order, so a new field has to go at the same position
		// in both methods.
		dest.writeLong(id);
		dest.writeLong(parentId);
		dest.writeString(name);
		dest.writeInt(color);
		dest.writeInt(icon);
		dest.writeString(budgetTitle);
	}

	public static final Creator<CategoryItem> CREATOR = new Creator<CategoryItem>() {
		@Override
		public CategoryItem createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so the two readLong calls fill id and then
			// parentId, and the two readInt calls fill color and then icon.
			CategoryItem item = new CategoryItem(in.readLong(), in.readLong(), in.readString(), in.readInt(), in.readInt());
			item.setBudgetTitle(in.readString());
			return item;
		}

		@Override
		public CategoryItem[] newArray(int size) {
			return new CategoryItem[size];
		}
	};
}
