/*
 * Fetches activity data with the orderAppAction_gainActivity action and passes a TickActivity to a
 * GainActivityListener. It is the only request here that parses the body before checking success,
 * so even a failed response carries whatever TickActivity the body held.
 */
package com.evrovel.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.common.network.HttpRequest;
import com.common.network.ResponseResult;
import com.evrovel.bean.TickActivity;

import java.util.Map;

public final class GainActivityRequest extends HttpRequest {

	public GainActivityRequest(GainActivityListener config, Context context,
			Map<String, String> params) {
		super(config, context, params);
	}
	@Override
	public final void onResult(ResponseResult result) {
		// Stays a blank TickActivity when data is null or empty, so those cases still hand the
		// listener an object on both response branches.
		TickActivity tickActivity = new TickActivity();
		// A malformed body goes to onError.
		if(result.data!=null&&!result.data.equals("")){
			try {
				tickActivity = JSON.parseObject(result.data.toString(),
						TickActivity.class);
			} catch (Exception e) {
				onError(e);
				return;
			}
		}
		if (result.isSuccess()) {
			try {
				((GainActivityListener) config).onResult(true,tickActivity,result.message);
			} catch (Exception e) {
				((GainActivityListener) config).onResult(true,tickActivity,result.message);
				e.printStackTrace();
			}
		} else {
			((GainActivityListener) config).onResult(false,tickActivity,
					result.message);
		}
	}

	/**
	 * Unlike the response branches, the error path passes null for the activity.
	 */
	@Override
	public final void onError(Throwable error) {
		((GainActivityListener) config).onResult(false,null,error.getMessage()+"");
	}

	public final void send() {
		baseUrl += "orderAppAction_gainActivity";
		request(baseUrl, "orderAppAction_gainActivity");
	}
}
