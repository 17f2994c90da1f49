/*
 * Keeps two exclusive states, refreshing and loading, which refresh and loadMore set and only
 * onLoadFinished clears. onTouchEvent measures the vertical pull. At the top, it resizes the
 * header content. At the end, it adds up pulledUp and updates the footer hint. On release it
 * chooses refresh or loadMore. The footer is added by setAdapter, not by the constructor. page
 * counts loaded pages, and XListViewListener.onLoadMore is handed the next one.
 */
package com.common.pulltorefresh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.resources.DimenRes;
import com.app.resources.IdRes;
import com.app.resources.LayoutRes;
import com.app.resources.StringRes;
import com.common.adapter.CommonAdapter;

import java.util.List;

/**
 * The app's pull-to-refresh list. Pulled down at its top past the header's height it refreshes;
 * pulled up at its end, a tap on its footer, or (with auto load) a scroll that stops at its end asks for the
 * next page. {@link #onLoadFinished} ends either and adds a later page's rows to the adapter.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {
	/**
	 * Finger travel is divided by this factor, so a 90 px pull grows the header by 50 px.
	 */
	private static final float PULL_RATE = 1.8f;

	private XListViewListener listener;
	private View header;
	private View headerContent;
	private TextView headerHint;
	private TextView headerTime;
	private View footer;
	private TextView footerHint;
	private final int headerHeight;
	private final int footerHeight;

	private ListAdapter adapter;
	private boolean pullRefresh = true;
	private boolean pullLoad = true;
	private boolean autoLoad = false;
	private boolean refreshing = false;
	private boolean loading = false;
	/** The last page loaded. */
	private int page = 1;
	/**
	 * -1 means no move is being tracked, and the next event seeds the position.
	 */
	private float lastY = -1;
	/**
	 * Upward pull, in pixels after division by PULL_RATE, built up at the list's end during one
	 * gesture.
	 */
	private float pulledUp = 0;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerHeight = getResources().getDimensionPixelSize(DimenRes.header_height);
		footerHeight = getResources().getDimensionPixelSize(DimenRes.footer_height);
		LayoutInflater inflater = LayoutInflater.from(context);
		header = inflater.inflate(LayoutRes.vw_header, this, false);
		headerContent = header.findViewById(IdRes.header_content);
		headerHint = (TextView) header.findViewById(IdRes.header_hint_text);
		headerTime = (TextView) header.findViewById(IdRes.header_hint_time);
		// The header starts collapsed and opens only by pulling or refreshing.
		setHeaderHeight(0);
		addHeaderView(header, null, false);
		footer = inflater.inflate(LayoutRes.vw_footer, this, false);
		footerHint = (TextView) footer.findViewById(IdRes.footer_hint_text);
		footer.setOnClickListener(this);
		// The list registers itself, so onScrollStateChanged can auto-load.
		super.setOnScrollListener(this);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
		// INVISIBLE hides the hint but keeps the header slot, which can still be resized.
		headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		footer.setVisibility(enable ? View.VISIBLE : View.GONE);
		footerHint.setText(StringRes.footer_hint_load_normal);
	}

	public void setAutoLoadEnable(boolean enable) {
		autoLoad = enable;
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		this.adapter = adapter;
		// Repeated setAdapter calls add the footer only once.
		if (getFooterViewsCount() == 0) {
			addFooterView(footer, null, false);
		}
		super.setAdapter(adapter);
	}

	/**
	 * Ends a refresh or a load. A page past the first that brought rows becomes the last page
	 * loaded, and its rows are added to the adapter's, unless they are the adapter's list already.
	 */
	@SuppressWarnings("unchecked")
	public void onLoadFinished(int page, List rows) {
		refreshing = false;
		loading = false;
		setHeaderHeight(0);
		headerHint.setText(StringRes.header_hint_refresh_normal);
		footerHint.setText(StringRes.footer_hint_load_normal);
		// Page 1 resets the counter and leaves the adapter alone, so its rows are the caller's to
		// replace.
		if (page == 1) {
			this.page = 1;
		} else if (rows != null && !rows.isEmpty()) {
			this.page = page;
			// Rows that are the adapter's own list object are not added again, which would double
			// them.
			if (adapter instanceof CommonAdapter && ((CommonAdapter) adapter).getItems() != rows) {
				((CommonAdapter) adapter).getItems().addAll(rows);
				((CommonAdapter) adapter).notifyDataSetChanged();
			}
		}
	}

	private void refresh() {
		// A refresh never starts while one is running or a load is running.
		if (pullRefresh && !refreshing && !loading) {
			refreshing = true;
			setHeaderHeight(headerHeight);
			headerHint.setText(StringRes.header_hint_refresh_loading);
			if (listener != null) {
				listener.onRefresh();
			}
		}
	}

	private void loadMore() {
		if (pullLoad && !loading && !refreshing) {
			loading = true;
			footerHint.setText(StringRes.header_hint_refresh_loading);
			if (listener != null) {
				// Asks for the page after the last one loaded. After onLoadFinished(3, rows) with
				// rows, this is 4.
				listener.onLoadMore(page + 1);
			}
		}
	}

	private void setHeaderHeight(int height) {
		android.view.ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
		// A pull back upward can shrink the header below zero, so the height is clamped at 0.
		lp.height = Math.max(0, height);
		headerContent.setLayoutParams(lp);
	}

	@Override
	public void onClick(View view) {
		loadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Covers gestures whose ACTION_DOWN never reached this method.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		// getAction is not masked, so pointer-down and pointer-up events with an index also go to
		// default and end the pull.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			pulledUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float delta = (ev.getRawY() - lastY) / PULL_RATE;
			lastY = ev.getRawY();
			int visible = headerContent.getLayoutParams().height;
			// The header grows only at the first position, and only while it is already open or
			// the finger moves down.
			if (pullRefresh && !refreshing && getFirstVisiblePosition() == 0 && (visible > 0 || delta > 0)) {
				setHeaderHeight((int) (visible + delta));
				headerHint.setText(visible + delta > headerHeight
						? StringRes.header_hint_refresh_ready : StringRes.header_hint_refresh_normal);
			} else if (pullLoad && getLastVisiblePosition() == getCount() - 1 && delta < 0) {
				// delta is negative here, so subtracting it adds the upward distance.
				pulledUp -= delta;
				footerHint.setText(pulledUp > footerHeight
						? StringRes.footer_hint_load_ready : StringRes.footer_hint_load_normal);
			}
			break;
		default:
			lastY = -1;
			// A header taller than headerHeight at release starts a refresh. While refreshing, it
			// stays at full height rather than collapsing.
			if (!refreshing && headerContent.getLayoutParams().height > headerHeight) {
				refresh();
			} else if (!refreshing) {
				setHeaderHeight(0);
			}
			// Example: with a footer 40 px high, pulling up more than 40 px after division asks
			// for the next page.
			if (pulledUp > footerHeight) {
				loadMore();
			}
			pulledUp = 0;
			break;
		}
		// The list still scrolls normally, because every event also reaches ListView.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Auto-load fires only when scrolling comes to rest with the last row, the footer, in
		// view.
		if (autoLoad && scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			loadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
