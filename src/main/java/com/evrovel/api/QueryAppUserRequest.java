/*
 * Sends the userAppAction_queryAppUser action and reports to a QueryAppUserListener with only a
 * flag and the server's message. No parsed object reaches the listener.
 */
package com.evrovel.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.common.network.HttpRequest;
import com.common.network.ResponseResult;
import com.evrovel.model.Placeholder;

import java.util.Map;

public final class QueryAppUserRequest extends HttpRequest {

	public QueryAppUserRequest(QueryAppUserListener config, Context context,
			Map<String, String> params) {
		super(config, context, params);
	}

	@Override
	public final void onResult(ResponseResult result) {
		if (result.isSuccess()) {
			Placeholder placeholder = new Placeholder();
			try {
				// The null check comes first so that a missing data field does not throw from
				// equals.
				if(result.data!=null&&!result.data.equals("")){
					placeholder = JSON.parseObject(result.data.toString(),
							Placeholder.class);
				}
				((QueryAppUserListener) config).onResult(true,result.message);
			} catch (Exception e) {
				((QueryAppUserListener) config).onResult(true,result.message);
				e.printStackTrace();
			}
		} else {
			((QueryAppUserListener) config).onResult(false,
					result.message);
		}
	}

	/**
	 * A thrown error gives false with the throwable's message, or the text "null" when it has
	 * none.
	 */
	@Override
	public final void onError(Throwable error) {
		((QueryAppUserListener) config).onResult(false,
				error.getMessage() + "");
	}

	/**
	 * The action is appended to baseUrl each time, so send once per instance.
	 */
	public final void send() {
		baseUrl += "userAppAction_queryAppUser";
		request(baseUrl, "userAppAction_queryAppUser");
	}
}
