/*
 * Sends the userAppAction_modifyPassWord action and passes the response's success flag and message
 * to a ModifyPasswordListener.
 */
package com.evrovel.api;

import android.content.Context;

import com.common.network.HttpRequest;
import com.common.network.ResponseResult;

import java.util.Map;

public final class ModifyPasswordRequest extends HttpRequest{

	public ModifyPasswordRequest(ModifyPasswordListener config, Context context,
			Map<String, String> params) {
		super(config, context, params);
	}
	@Override
	public final void onResult(ResponseResult result) {
		if (result.isSuccess()) {
			try {
				result.toJson();
				((ModifyPasswordListener) config).onResult(true,result.message);
			} catch (Exception e) {
				result.toJson();
				((ModifyPasswordListener) config).onResult(true,result.message);
				e.printStackTrace();
			}
		} else {
			((ModifyPasswordListener) config).onResult(false,
					result.message);
		}
	}

	/**
	 * A thrown error reports false with its message, and a null message becomes "null".
	 */
	@Override
	public final void onError(Throwable error) {
		((ModifyPasswordListener) config).onResult(false,error.getMessage()+"");
	}

	/**
	 * Each call appends the action name to baseUrl again, so call send once per instance.
	 */
	public final void send() {
		baseUrl += "userAppAction_modifyPassWord";
		request(baseUrl, "userAppAction_modifyPassWord");
	}
}
