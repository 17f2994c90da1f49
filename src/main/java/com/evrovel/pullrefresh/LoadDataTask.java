/*
 * Reads cached data on a background thread, then on the main thread shows it and resets paging to
 * page one.
 */
package com.evrovel.pullrefresh;

import android.os.AsyncTask;

import java.util.List;

/**
 * 线程获取数据
 */
final class LoadDataTask extends AsyncTask<Void, Void, Object> {
	final PullToRefreshController owner;

	LoadDataTask(PullToRefreshController owner) {
		this.owner = owner;
	}

	@Override
	protected final Object doInBackground(Void... nothing) {
		return owner.getData();
	}

	@Override
	protected final void onPostExecute(Object object) {
		// The list is null when no data source is set, and setDataAndAppend turns that into an
		// empty list. Because append is false, the list is shown but never written back.
		List<?> data = (List<?>) object;

		// 异步获取数据，背景加载完成；

		// 显示已加载的数据
		owner.setDataAndAppend(data, false);
		owner.onPullDownToRefresh(null);
	}
}
