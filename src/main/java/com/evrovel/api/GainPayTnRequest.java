/*
 * Sends the payAppAction_gaintn action and parses the response data into an Order for a
 * GainPayTnListener. Failure responses, parse errors and thrown errors all give false with a null
 * Order.
 */
package com.evrovel.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.common.network.HttpRequest;
import com.common.network.ResponseResult;
import com.evrovel.bean.Order;

import java.util.Map;

public final class GainPayTnRequest extends HttpRequest {

	public GainPayTnRequest(GainPayTnListener config, Context context,
			Map<String, String> params) {
		super(config, context, params);
	}

	@Override
	public final void onResult(ResponseResult result) {
		if (result.isSuccess()) {
			// Stays a blank Order when data is an empty string.
			Order order = new Order();
			try {
				// Null data throws inside the try, and like a parse failure goes to onError.
				if(!result.data.equals("")){
					order = JSON.parseObject(result.data.toString(),
							Order.class);
				}
				((GainPayTnListener) config).onResult(true,order,result.message);
			} catch (Exception e) {
				onError(e);
				e.printStackTrace();
			}
		} else {
			((GainPayTnListener) config).onResult(false,null,result.message);
		}
	}

	/**
	 * Also reached from the catch in onResult, so a parse failure reports the exception's message,
	 * not the server's.
	 */
	@Override
	public final void onError(Throwable error) {
		((GainPayTnListener) config).onResult(false,null,error.getMessage()+"");
	}

	public final void send() {
		baseUrl += "payAppAction_gaintn";
		request(baseUrl, "payAppAction_gaintn");
	}
}
