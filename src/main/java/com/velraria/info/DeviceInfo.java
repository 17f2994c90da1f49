/*
 * Returns the device id from the cached DeviceRecord, or a fixed fallback string when no record
 * was loaded or its deviceId is empty.
 */
package com.velraria.info;

import android.content.Context;

import com.velraria.sdk.base.util.StringUtils;

public class DeviceInfo {

	public static String getDeviceId(Context context) {

		final String defaultDeviceId = "ffffffffffffffffffffffff";
		String deviceId = defaultDeviceId;
		DeviceRecord record = DeviceInfoCache.getInstance(context);
		if (record != null && !StringUtils.isEmpty(record.deviceId)) {
			deviceId = record.deviceId;
		}
		return deviceId;
	}
	
}
