package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for the pull-to-refresh library com.handmark.pulltorefresh (served by no registry): a
 * ListView that refreshes when pulled. The list carries exactly one header row, the refresh
 * indicator, so the adapter's row n is the list's position n + 1.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
	private TextView indicator;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView list = new ListView(context);
		list.setId(android.R.id.list);
		indicator = new TextView(context);
		indicator.setGravity(Gravity.CENTER);
		indicator.setText("…");
		indicator.setVisibility(View.GONE);
		list.addHeaderView(indicator, null, false);
		return list;
	}

	@Override
	protected boolean isReadyForPullStart() {
		ListView list = getRefreshableView();
		return list.getFirstVisiblePosition() == 0 && (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= 0);
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ListView list = getRefreshableView();
		return list.getLastVisiblePosition() >= list.getCount() - 1;
	}

	@Override
	protected void onRefreshingChanged(boolean refreshing) {
		indicator.setVisibility(refreshing ? View.VISIBLE : View.GONE);
	}
}
