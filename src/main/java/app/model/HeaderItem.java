package app.model;

import com.mainhm.spendings.R;

/**
 * Section header before a run of transactions of one month.
 */
public final class HeaderItem implements LayoutItem {
	private final String title;

	public HeaderItem(String title) {
		this.title = title;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_header;
	}
}
