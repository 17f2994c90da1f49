/*
 * Sends the userAppAction_submitUserSuggest action and reports only the message text to a
 * SubmitSuggestListener. The success branch, the failure branch and onError all call the same
 * one-argument callback, so the outcome is not signalled apart from the text.
 */
package com.evrovel.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.common.network.HttpRequest;
import com.common.network.ResponseResult;
import com.evrovel.model.Placeholder;

import java.util.Map;

public final class SubmitSuggestRequest extends HttpRequest {

	public SubmitSuggestRequest(SubmitSuggestListener config, Context context,
			Map<String, String> params) {
		super(config, context, params);
	}

	@Override
	public final void onResult(ResponseResult result) {
		if (result.isSuccess()) {
			Placeholder placeholder = new Placeholder();
			try {
				if(!result.data.toString().equals("")){
					placeholder = JSON.parseObject(result.data.toString(),
							Placeholder.class);
				}
				((SubmitSuggestListener) config).onResult(result.message);
			} catch (Exception e) {
				((SubmitSuggestListener) config).onResult(result.message);
				e.printStackTrace();
			}
		} else {
			((SubmitSuggestListener) config).onResult(result.message);
		}
	}

	/**
	 * The string concatenation turns a null error message into "null".
	 */
	@Override
	public final void onError(Throwable error) {
		((SubmitSuggestListener) config).onResult(error.getMessage() + "");
	}

	/**
	 * baseUrl grows by the action name on every call, so send once per instance.
	 */
	public final void send() {
		baseUrl += "userAppAction_submitUserSuggest";
		request(baseUrl, "userAppAction_submitUserSuggest");
	}
}
