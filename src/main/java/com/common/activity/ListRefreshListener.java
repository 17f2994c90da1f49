/*
 * Receives pull-to-refresh and load-more callbacks from XListView on behalf of a ListViewFragment,
 * whose reference it keeps; both callbacks have empty bodies, so nothing here reacts to them.
 */
package com.common.activity;

import com.common.pulltorefresh.widget.XListViewListener;

final class ListRefreshListener implements XListViewListener {

	final ListViewFragment activity;
	ListRefreshListener(ListViewFragment act) {
		activity = act;
	}
	
	/* (non-Javadoc)
	* @see com.common.pulltorefresh.widget.XListViewListener#onRefresh()
	*/
	@Override
	public void onRefresh() {
	}

	/* (non-Javadoc)
	* @see com.common.pulltorefresh.widget.XListViewListener#onLoadMore(int)
	*/
	@Override
	public void onLoadMore(int flag) {
	}

}
