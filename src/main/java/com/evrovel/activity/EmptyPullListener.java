/*
 * Satisfies the pull-to-refresh list listener for the search screen, taking no action on refresh
 * or on load more for any page.
 */
package com.evrovel.activity;

import com.common.pulltorefresh.widget.XListViewListener;

final class EmptyPullListener implements XListViewListener
{
	final MetroSearchActivity activity;
	
	EmptyPullListener(MetroSearchActivity activity)
	{
      super();
      this.activity = activity;
	}
	
	@Override
	public final void onRefresh() {}
	
	@Override
	public final void onLoadMore(int page) {}
}
