/*
 * Plain holder for the device fields DeviceInfoCache fills in; the constructor starts every string
 * empty and both longs at zero.
 */
package com.velraria.info;

public final class DeviceRecord {
    String altId;
    String macAddress;
    String primaryId;
    String deviceId;
    long timestamp;
    long checksum;

    public DeviceRecord() {
        timestamp = 0;
        primaryId = "";
        altId = "";
        deviceId = "";
        macAddress = "";
        checksum = 0;
    }
}
