/*
 * Receives the async client's callbacks for GET requests and passes them back into the owning
 * request. A successful body is decoded with the platform default charset and parsed as a JSON
 * object before it goes to handleResponse. A transport error or a fastjson JSONException both go
 * to handleFailure.
 */
package com.common.network;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class GetResponseHandler extends AsyncHttpResponseHandler {
	final HttpRequest owner;
	
	GetResponseHandler(HttpRequest owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onFailure(int code, Header[] headers, byte[] content,
			Throwable error) {
		owner.handleFailure(error);
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
		try {
			JSONObject json = JSONObject.parseObject(new String(response));
			
			owner.handleResponse(json);
		} catch (JSONException e) {
			owner.handleFailure(e);
		}
	}
}
