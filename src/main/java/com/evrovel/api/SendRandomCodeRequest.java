/*
 * Sends the userAppAction_sendRandomCode action and hands a SendRandomCodeListener only a message
 * text. Success, failure and thrown errors all reach the same callback, so the caller has only the
 * text to go by.
 */
package com.evrovel.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.common.network.HttpRequest;
import com.common.network.ResponseResult;
import com.evrovel.model.Placeholder;

import java.util.Map;

public final class SendRandomCodeRequest extends HttpRequest{

	public SendRandomCodeRequest(SendRandomCodeListener config, Context context,
			Map<String, String> params) {
		super(config, context, params);
	}
	@Override
	public final void onResult(ResponseResult result) {
		if (result.isSuccess()) {
			Placeholder placeholder = new Placeholder();
			try {
				// The null check keeps equals from being called on a missing data field.
				if(result.data!=null&&!result.data.equals("")){
					placeholder = JSON.parseObject(result.data.toString(),
							Placeholder.class);
				}
				((SendRandomCodeListener) config).onResult(result.message);
			} catch (Exception e) {
				((SendRandomCodeListener) config).onResult(result.message);
				e.printStackTrace();
			}
		} else {
			((SendRandomCodeListener) config).onResult(result.message);
		}
	}

	/**
	 * A throwable without a message yields the text "null".
	 */
	@Override
	public final void onError(Throwable error) {
		((SendRandomCodeListener) config).onResult(error.getMessage()+"");
	}

	/**
	 * Call send once per instance, as each call appends the action to baseUrl.
	 */
	public final void send() {
		baseUrl += "userAppAction_sendRandomCode";
		request(baseUrl, "userAppAction_sendRandomCode");
	}
}
