package app.model;

/**
 * A budget in one month: its goal and the total of that month's transactions in it.
 */
public final class RangeItem {
	private final long id;
	private final String title;
	private final double goal;
	private final double total;

	public RangeItem(long id, String title, double goal, double total) {
		this.id = id;
		this.title = title;
		this.goal = goal;
		this.total = total;
	}

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public double getGoal() {
		return goal;
	}

	public double getTotal() {
		return total;
	}
}
