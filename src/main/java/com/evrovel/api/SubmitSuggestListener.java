/*
 * Gets only a message from SubmitSuggestRequest, with no success flag.
 */
package com.evrovel.api;

import com.common.network.RequestConfig;

public interface SubmitSuggestListener extends RequestConfig {

	public void onResult(String result);
}
