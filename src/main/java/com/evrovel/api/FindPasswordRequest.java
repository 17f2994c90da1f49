/*
 * Sends the userAppAction_findPassWord action and hands the response's success flag and message to
 * a FindPasswordListener.
 */
package com.evrovel.api;

import android.content.Context;

import com.common.network.HttpRequest;
import com.common.network.ResponseResult;

import java.util.Map;

public final class FindPasswordRequest extends HttpRequest{

	public FindPasswordRequest(FindPasswordListener config, Context context,
			Map<String, String> params) {
		super(config, context, params);
	}
	@Override
	public final void onResult(ResponseResult result) {
		if (result.isSuccess()) {
			try {
				result.toJson();
				((FindPasswordListener) config).onResult(true,result.message);
			} catch (Exception e) {
				result.toJson();
				((FindPasswordListener) config).onResult(true,result.message);
				e.printStackTrace();
			}
		} else {
			((FindPasswordListener) config).onResult(false,
					result.message);
		}
	}

	/**
	 * A thrown error gives the listener false and the error message, and a missing message arrives
	 * as the text "null".
	 */
	@Override
	public final void onError(Throwable error) {
		((FindPasswordListener) config).onResult(false,error.getMessage()+"");
	}

	/**
	 * Call send once per instance, because each call appends the action name to baseUrl again.
	 */
	public final void send() {
		baseUrl += "userAppAction_findPassWord";
		request(baseUrl, "userAppAction_findPassWord");
	}
}
