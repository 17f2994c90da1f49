/*
 * Gets only a message from SendRandomCodeRequest, with no flag that separates success from
 * failure.
 */
package com.evrovel.api;

import com.common.network.RequestConfig;

public interface SendRandomCodeListener extends RequestConfig {

    public void onResult(String message);
}
