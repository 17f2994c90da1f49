/*
 * Loads and caches one DeviceRecord from an id read through IdStorage plus DeviceUtils values; a
 * null result is not cached, so later getInstance calls retry load, which returns null when the
 * stored text is empty and otherwise signs the record with an Adler32 checksum.
 */
package com.velraria.info;

import android.content.Context;

import com.velraria.sdk.base.util.DeviceUtils;
import com.velraria.sdk.base.util.StringUtils;

import java.util.zip.Adler32;

public final class DeviceInfoCache {

    static String salt = "d6fc3a4a06adbde89223bv" + "efedc2" + "4fec" + "de18" + "8aaa" + "91" + "61";
    private static DeviceRecord cached = null;
    
    static final Object lock = new Object();
    /**
     * Synchronized on the class, so concurrent first calls run load one at a time and the later
     * caller sees the cached record.
     */
    public static synchronized DeviceRecord getInstance(Context context) {
        if (cached != null) {
            return cached;
        } else {
            if (context != null) {
                cached = load(context);
            }
            return cached;
        }
    }

    private static DeviceRecord load(Context context) {
        if (context != null) {
            new DeviceRecord();
            synchronized (lock) {
                String text = IdStorage.getInstance(context).readId();
                // Only one trailing \n is removed, so text ending in \r\n keeps its \r.
                if (!StringUtils.isEmpty(text)) {
                    // 去掉末尾的换行符
                    String deviceId = text.endsWith("\n") ? text.substring(0, text.length() - 1) : text;
                    DeviceRecord newRecord = new DeviceRecord();
                    long now = System.currentTimeMillis();
                    String pid = DeviceUtils.getPrimaryId(context);
                    String mac = DeviceUtils.getMacAddress(context);
                    newRecord.primaryId = pid;
                    newRecord.altId = pid;
                    newRecord.timestamp = now;
                    newRecord.macAddress = mac;
                    newRecord.deviceId = deviceId;
                    // 计算checksum
                    String signText = String.format("%s%s%s%s%s", newRecord.deviceId, newRecord.primaryId, newRecord.timestamp, newRecord.macAddress, newRecord.altId);

                    // signText joins deviceId, primaryId, timestamp, macAddress and altId in that
                    // order, e.g. abc, p, 5, m, p gives abcp5mp; the timestamp always adds digits,
                    // so the empty check never skips the sum.
                    long value = 0;
                    if (!StringUtils.isEmpty(signText)) {
                        Adler32 sum = new Adler32();
                        sum.reset();
                        sum.update(signText.getBytes());
                        value = sum.getValue();
                    }
                    newRecord.checksum = value;

                    return newRecord;
                }
            }
        }
        return null;
    }

}
