/*
 * Callback for LogoutRequest with a success flag, a message and the response code.
 */
package com.evrovel.api;

import com.common.network.RequestConfig;

public interface LogoutListener extends RequestConfig {

	public void onResult(boolean success,String message,int code);
}
