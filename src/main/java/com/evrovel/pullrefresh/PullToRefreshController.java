/*
 * Couples a pull-to-refresh view, a DataAdapter and an optional DataSource through one Pager.
 * startRefresh resets the pager and runs a LoadDataTask, whose cached result is shown without
 * being stored. Each pull resets or advances the pager and passes it to the data source via
 * updatePager. setData feeds a fetched page in with append true, and that page goes to the data
 * source on a background AppendDataTask. When an appended page is empty, pull-up is switched off
 * until the next pull, and on page one the empty-data text is shown.
 */
package com.evrovel.pullrefresh;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.evrovel.R;

import java.util.Collections;
import java.util.List;

/**
 * 下拉/上拉刷新控制器
 */
public final class PullToRefreshController<T> implements OnRefreshListener2 {
	protected final Activity activity;
	protected final PullToRefreshBase<?> refreshView;

	/**
	 * A new task object is created for every run because an AsyncTask can execute only once.
	 */
	protected LoadDataTask loadTask;
	protected AppendDataTask appendTask;

	protected final com.otech.yoda.adapter.DataAdapter<T> adapter;
	protected Mode              mode;
	protected DataSource<T>     dataSource;
	protected com.otech.yoda.page.Pager pager = new com.otech.yoda.page.Pager((byte) 0);

	// 是否通过数据源异步加载和存储数据
	private boolean loadMoreEnabled = true;
	// 空数据提示
	private View    emptyView;

	public PullToRefreshController(Activity activity,
			PullToRefreshBase<?> pullToRefreshBase, com.otech.yoda.adapter.DataAdapter<T> adapter) {
		if (activity == null) {
			throw new IllegalArgumentException("arg[0] activity cann't be null");
		}

		if (pullToRefreshBase == null) {
			throw new IllegalArgumentException(
					"arg[1] pullToRefreshBase cann't be null");
		}

		if (adapter == null) {
			throw new IllegalArgumentException("arg[2] adapter cann't be null");
		}

		this.activity = activity;
		this.adapter = adapter;
		this.refreshView = pullToRefreshBase;
		this.refreshView.setOnRefreshListener(this);
		this.mode = this.refreshView.getMode();
		// The adapter reads the page index from the params it is handed.
		this.pager.params = this.pager;

		TextView emptyView = new TextView(this.activity);
		emptyView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setPadding(0, 20, 0, 0);
		emptyView.setText(R.string.empty_data);
		emptyView.setTextColor(this.activity.getResources().getColor(
				R.color.text_lite));

		this.emptyView = emptyView;
	}

	/**
	 * With loadMore true, the mode recorded at construction is restored. With false, a mode that
	 * allows pulling from the end is narrowed to PULL_FROM_START, so no further page can be pulled
	 * up.
	 */
	private void updateRefreshMode(boolean loadMore) {
		if (loadMore) {
			if (refreshView.getMode() != mode) {
				refreshView.setMode(mode);
			}
		} else {

			if (mode == Mode.BOTH || mode == Mode.PULL_FROM_END) {
				refreshView.setMode(Mode.PULL_FROM_START);
			}
		}
	}

	private void finishRefresh() {
		updateRefreshMode(true);
		setEmptyViewVisible(false);

		// The data source receives the pager after every pull, whether it was reset or advanced.
		if (dataSource != null) {
			dataSource.updatePager(pager);
		}
	}

	private void setEmptyViewVisible(boolean visible) {
		if (emptyView != null) {
			if (visible) {
				View refreshableView = refreshView.getRefreshableView();

				if (refreshableView != null) {
					// Only an AdapterView can take the text, and the AdapterView then shows it
					// itself while the adapter is empty.
					if (refreshableView instanceof AdapterView) {
						((AdapterView<?>) refreshableView)
								.setEmptyView(emptyView);
					}
				}
			} else {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	public final void refresh() {
		startRefresh(true);
	}

	public final void setDataSource(DataSource<T> dataSource) {
		this.dataSource = dataSource;
	}

	public final void setData(List<T> data) {
		setDataAndAppend(data, true);
	}

	public final void setDataAndAppend(List<T> data, boolean append) {
		// For example, an empty page 2 with append true switches off pull-up but shows no text,
		// while an empty page 1 also shows the empty-data text.
		if (data == null || data.size() == 0) {
			if (append) {
				if (pager.pageIndex == 1) {
					setEmptyViewVisible(true);
				}
				updateRefreshMode(false);
			}
			data = Collections.emptyList();
		}

		adapter.setData(data, pager.params);

		if (loadMoreEnabled) {
			// 同步/异步，添加到数据源
			boolean continueLoadMore = append && (!data.isEmpty() || pager.pageIndex == 1);
			if (continueLoadMore) {
				appendTask = new AppendDataTask(this);
				appendTask.execute(data);
			}
		}
	}

	public final void startRefresh(boolean refreshing) {
		if (refreshing) {
			// The refreshing indicator appears 300 ms later on the view's thread, while loading
			// starts at once.
			refreshView.postDelayed(new RefreshRunnable(this), 300);
		}
		if (this.loadMoreEnabled) {
			pager.reset();
			loadTask = new LoadDataTask(this);
			loadTask.execute();
		} else {
			onPullDownToRefresh(null);
		}
	}

	public final List<T> getData() {
		List<T> recordList = null;
		if (dataSource != null) {
			recordList = dataSource.getData();
		}
		return recordList;
	}

	public final void deliverData(List<T> data) {
		if (dataSource != null) {
			dataSource.updateData(data);
		}
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase refreshView) {
		pager.reset();
		finishRefresh();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase refreshView) {
		pager.nextPage();
		finishRefresh();
	}
}
