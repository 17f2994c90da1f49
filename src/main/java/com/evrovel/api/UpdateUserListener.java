/*
 * Callback for UpdateUserRequest with a success flag and the server's message, without a User.
 */
package com.evrovel.api;

import com.common.network.RequestConfig;

public interface UpdateUserListener extends RequestConfig {

	public void onResult(boolean success,String result);
}
