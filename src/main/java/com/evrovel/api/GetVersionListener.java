/*
 * Callback for GetVersionRequest with a success flag and the VersionUpdate, which is null on
 * failure.
 */
package com.evrovel.api;

import com.common.network.RequestConfig;
import com.evrovel.bean.VersionUpdate;

public interface GetVersionListener extends RequestConfig {

	public void onResult(boolean success, VersionUpdate version);
}
