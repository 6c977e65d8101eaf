package app.model;

/**
 * A row of a mixed list: its text and the layout that shows it, which is also its view type.
 */
public interface LayoutItem {
	String getTitle();
	int getLayoutId();
}
