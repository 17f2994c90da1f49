/*
 * Receives the multipart upload's callbacks and passes them to the owning request. On success the
 * body is decoded with the platform default charset and parsed as a JSON object for
 * handleResponse. A transport error or a JSONException goes to handleFailure instead.
 */
package com.common.network;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class MultipartResponseHandler extends AsyncHttpResponseHandler {
	final MultipartRequest owner;
	
	MultipartResponseHandler(MultipartRequest owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onFailure(int code, Header[] headers, byte[] content,
			Throwable error) {
		owner.handleFailure(error);
		if (owner.listener != null) {
			RequestListener listener = owner.listener;
		}
	}
	
	@Override
	public final void onProgress(long currentSize, long totalSize) {
		if (owner.listener != null) {
			RequestListener listener = owner.listener;
		}
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
		try {
			JSONObject json = JSONObject.parseObject(new String(response));
			
			owner.handleResponse(json);
		} catch (JSONException e) {
			owner.handleFailure(e);
		}
		if (owner.listener != null) {
			RequestListener listener = owner.listener;
		}
	}
}
