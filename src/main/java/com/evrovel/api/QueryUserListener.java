/*
 * Callback for QueryUserRequest with a success flag, the parsed User and a message.
 */
package com.evrovel.api;

import com.common.network.RequestConfig;
import com.evrovel.bean.User;

public interface QueryUserListener extends RequestConfig {

	public void onResult(boolean success, User user, String result);
}
