/*
 * Passes a loaded list to the controller's deliverData on a background thread, so the data
 * source's updateData runs off the main thread. The task returns nothing.
 */
package com.evrovel.pullrefresh;

import android.os.AsyncTask;

import java.util.List;

/**
 * 线程存储数据
 */
final class AppendDataTask extends AsyncTask<List<?>, Void, Object> {
	final PullToRefreshController owner;

	AppendDataTask(PullToRefreshController owner) {
		this.owner = owner;
	}

	@Override
	protected final Object doInBackground(List<?>... datas) {
		if (datas != null && datas.length > 0) {
			List<?> data = datas[0];
			owner.deliverData(data);
		}
		
		return null;
	}

}
