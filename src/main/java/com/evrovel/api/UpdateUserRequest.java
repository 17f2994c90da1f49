/*
 * Sends the userAppAction_updateAppUser action and reports to an UpdateUserListener with only a
 * flag and the server's message. A failure response and a thrown error both report false.
 */
package com.evrovel.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.common.network.HttpRequest;
import com.common.network.ResponseResult;
import com.evrovel.bean.User;

import java.util.Map;

public final class UpdateUserRequest extends HttpRequest {

	public UpdateUserRequest(UpdateUserListener config, Context context,
			Map<String, String> params) {
		super(config, context, params);
	}

	@Override
	public final void onResult(ResponseResult result) {
		if (result.isSuccess()) {
			User user = new User();
			try {
				if (!result.data.toString().equals("")) {
					user = JSON.parseObject(result.data.toString(),
							User.class);
				}
				((UpdateUserListener) config).onResult(true,
						result.message);
			} catch (Exception e) {
				((UpdateUserListener) config).onResult(true,
						result.message);
				e.printStackTrace();
			}
		} else {
			((UpdateUserListener) config).onResult(false,
					result.message);
		}
	}

	/**
	 * A thrown error reports false with its message, and a null message becomes "null".
	 */
	@Override
	public final void onError(Throwable error) {
		((UpdateUserListener) config).onResult(false,
				error.getMessage() + "");
	}

	/**
	 * Each call appends to baseUrl, so send once per instance.
	 */
	public final void send() {
		baseUrl += "userAppAction_updateAppUser";
		request(baseUrl, "userAppAction_updateAppUser");
	}
}
