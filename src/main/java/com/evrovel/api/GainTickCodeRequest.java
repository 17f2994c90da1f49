/*
 * Sends the orderAppAction_gainTickCode action and parses the data into an Order for a
 * GainTickCodeListener. The listener gets no message text, so every failure (from the server, from
 * parsing or from a thrown error) looks the same: false and null.
 */
package com.evrovel.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.common.network.HttpRequest;
import com.common.network.ResponseResult;
import com.evrovel.bean.Order;

import java.util.Map;

public final class GainTickCodeRequest extends HttpRequest {

	public GainTickCodeRequest(GainTickCodeListener config, Context context,
			Map<String, String> params) {
		super(config, context, params);
	}

	@Override
	public final void onResult(ResponseResult result) {
		if (result.isSuccess()) {
			Order order = new Order();
			try {
				// Null data throws inside the try, and like a parse failure goes to onError.
				if(!result.data.equals("")){
					order = JSON.parseObject(result.data.toString(),
							Order.class);
				}
				((GainTickCodeListener) config).onResult(true,order);
			} catch (Exception e) {
				onError(e);
				e.printStackTrace();
			}
		} else {
			((GainTickCodeListener) config).onResult(false,null);
		}
	}

	/**
	 * The throwable is not passed on, because the listener has no parameter for a message.
	 */
	@Override
	public final void onError(Throwable error) {
		((GainTickCodeListener) config).onResult(false,null);
	}

	public final void send() {
		baseUrl += "orderAppAction_gainTickCode";
		request(baseUrl, "orderAppAction_gainTickCode");
	}
}
