package com.common.pulltorefresh.widget;

/** Told by an {@link XListView} when the user pulls it to refresh or to load the next page. */
public interface XListViewListener {
	void onRefresh();

	/** page: the number of the page to load, one past the last one loaded. */
	void onLoadMore(int page);
}
