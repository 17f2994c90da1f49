/*
 * Builds a readable text dump of device details. collectInfo gathers the app's version name and
 * code, plus every readable static field of android.os.Build, into a Properties table, and
 * getDeviceInfo prints each entry. Failures are logged and skipped, so the dump carries whatever
 * could be read.
 */
package com.wangjie.androidbucket.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.wangjie.androidbucket.log.ABLog;

import java.lang.reflect.Field;
import java.util.Properties;
import java.util.Set;

/**
 * 系统信息收集检测
 */
public class SystemInfo {

    private static final String TAG = SystemInfo.class.getSimpleName();

    /**
     * Properties is a Hashtable, so key order is unspecified. Each entry becomes a tab-indented
     * "key:value, " line inside braces; for example, versionCode 5 gives "versionCode:5, ".
     */
    public static String getDeviceInfo(Context context) {
        Properties crashInfo = collectInfo(context);
        Set<Object> keys = crashInfo.keySet();
        StringBuilder sb = new StringBuilder();
        sb.append("{\n");
        for (Object key : keys) {
            sb.append("\t\t\t" + key + ":" + crashInfo.get(key) + ", \n");
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * 收集手机信息
     */
    private static Properties collectInfo(Context ctx) {
        Properties info = new Properties();

        try {
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            // A null versionName is stored as "not set" because Properties, like Hashtable,
            // rejects null values.
            if (packageInfo != null) {
                String versionName = packageInfo.versionName == null ? "not set"
                        : packageInfo.versionName;

                info.put("versionName", versionName);
                info.put("versionCode", packageInfo.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package only loses the version entries; the Build fields are still
            // collected.
            ABLog.error(TAG, "Error while collect package info", e);
        }

        // 收集Build中的所有字段
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // field.get(null) reads static fields; a non-static field or a null value throws,
                // and the catch logs it before moving on to the next field.
                info.put(field.getName(), field.get(null));

            } catch (Exception e) {
                ABLog.error(TAG, "Error while collect crash info", e);
            }
        }

        return info;

    }

}
