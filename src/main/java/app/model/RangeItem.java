package app.model;

/**
 * A budget in one month: min is its goal, max the sum of that month's transactions in it.
 */
public final class RangeItem {
	private final long id;
	private final String title;
	private final double min;
	private final double max;

	public RangeItem(long id, String title, double min, double max) {
		this.id = id;
		this.title = title;
		this.min = min;
		this.max = max;
	}

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}
}
