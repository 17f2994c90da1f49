/*
 * Sends the userAppAction_logout action and forwards the response's success flag, message and code
 * to a LogoutListener.
 */
package com.evrovel.api;

import android.content.Context;

import com.common.network.HttpRequest;
import com.common.network.ResponseResult;

import java.util.Map;

public final class LogoutRequest extends HttpRequest{

	public LogoutRequest(LogoutListener config, Context context,
			Map<String, String> params) {
		super(config, context, params);
	}

	@Override
	public final void onResult(ResponseResult result) {
		if (result.isSuccess()) {
			try {
				result.toJson();
				((LogoutListener) config).onResult(true,result.message,result.code);
			} catch (Exception e) {
				result.toJson();
				((LogoutListener) config).onResult(true,result.message,result.code);
				e.printStackTrace();
			}
		} else {
			((LogoutListener) config).onResult(false,result.message,result.code);
		}
	}

	/**
	 * No response exists on this path, so -1 is passed as the code alongside the error message.
	 */
	@Override
	public final void onError(Throwable error) {
		((LogoutListener) config).onResult(false,error.getMessage()+"",-1);
	}

	/**
	 * The action name is appended to baseUrl on every call, so send once per instance.
	 */
	public final void send() {
		baseUrl += "userAppAction_logout"; 
		request(baseUrl, "userAppAction_logout");
	}
}
