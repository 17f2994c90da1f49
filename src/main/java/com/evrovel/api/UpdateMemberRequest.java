/*
 * Sends the updMember action and passes the response's success flag and message to an
 * UpdateMemberListener.
 */
package com.evrovel.api;

import android.content.Context;

import com.common.network.HttpRequest;
import com.common.network.ResponseResult;

import java.util.Map;

public final class UpdateMemberRequest extends HttpRequest{

	public UpdateMemberRequest(UpdateMemberListener config, Context context,
			Map<String, String> params) {
		super(config, context, params);
	}

	@Override
	public final void onResult(ResponseResult result) {
		if (result.isSuccess()) {
			try {
				result.toJson();
				((UpdateMemberListener) config).onResult(true,result.message);
			} catch (Exception e) {
				result.toJson();
				((UpdateMemberListener) config).onResult(true,result.message);
				e.printStackTrace();
			}
		} else {
			((UpdateMemberListener) config).onResult(false,result.message);
		}
	}

	/**
	 * A thrown error yields false and its message, or "null" if it has none.
	 */
	@Override
	public final void onError(Throwable error) {
		((UpdateMemberListener) config).onResult(false,error.getMessage()+"");
	}

	/**
	 * The action name is appended to baseUrl on each call, so send once per instance.
	 */
	public final void send() {
		baseUrl += "updMember"; 
		request(baseUrl, "updMember");
	}
}
