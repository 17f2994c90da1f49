package com.evrovel.activity;

import com.common.pulltorefresh.widget.XListViewListener;

final class EmptyPullListener implements XListViewListener
{
	final MetroSearchActivity activity;
	
	EmptyPullListener(MetroSearchActivity paramMetroSearchActivity)
	{
      super();
      this.activity = paramMetroSearchActivity;
	}
	
	@Override
	public final void onRefresh() {}
	
	@Override
	public final void onLoadMore(int paramInt) {}
}
