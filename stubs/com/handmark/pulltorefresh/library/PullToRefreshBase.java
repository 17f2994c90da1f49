package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the pull-to-refresh library com.handmark.pulltorefresh (served by no registry): a
 * frame around a refreshable view that tells its listener when the view is pulled down at its start
 * or up at its end, as its mode allows.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean allowsStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean allowsEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final int pullDistance;
	private Mode mode = Mode.BOTH;
	private OnRefreshListener2<T> listener;
	private boolean refreshing;
	private float downY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		pullDistance = (int) (48 * context.getResources().getDisplayMetrics().density);
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Whether the view shows its first row at the top, so that a pull down starts. */
	protected abstract boolean isReadyForPullStart();

	/** Whether the view shows its last row, so that a pull up starts. */
	protected abstract boolean isReadyForPullEnd();

	/** Shows or hides that a refresh is running. */
	protected abstract void onRefreshingChanged(boolean refreshing);

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	public final Mode getMode() {
		return mode;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	/** Shows the refreshing state and starts the refresh, as a pull down does. */
	public final void setRefreshing() {
		refreshing = true;
		onRefreshingChanged(true);
		if (listener != null) {
			listener.onPullDownToRefresh(this);
		}
	}

	public final void onRefreshComplete() {
		refreshing = false;
		onRefreshingChanged(false);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && !refreshing && listener != null) {
			float pulled = ev.getY() - downY;
			if (pulled > pullDistance && mode.allowsStart() && isReadyForPullStart()) {
				setRefreshing();
			} else if (-pulled > pullDistance && mode.allowsEnd() && isReadyForPullEnd()) {
				refreshing = true;
				onRefreshingChanged(true);
				listener.onPullUpToRefresh(this);
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
