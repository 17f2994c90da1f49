/*
 * Callback for GainActivityRequest that receives a success flag, the TickActivity if any, and a
 * message.
 */
package com.evrovel.api;

import com.common.network.RequestConfig;
import com.evrovel.bean.TickActivity;

public interface GainActivityListener extends RequestConfig {

	public void onResult(boolean success,TickActivity tickActivity, String result);
}
