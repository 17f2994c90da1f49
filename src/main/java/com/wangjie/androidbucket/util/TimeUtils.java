/*
 * Formats epoch milliseconds as text with SimpleDateFormat patterns in the default locale and time
 * zone, and offers millisecond constants for an hour, a day and a year.
 */
package com.wangjie.androidbucket.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间处理工具类 <br/>
 * 对时间的处理和转换类
 *
 */
public class TimeUtils {

    public static final String TAG = TimeUtils.class.getSimpleName();

    /**
     * 1000*60*60 = 3,600,000, which fits an int; ONE_DAY is 86,400,000 and ONE_YEAR, computed in
     * long, is 31,536,000,000, a 365-day year.
     */
    public static long ONE_HOUR = 1000 * 60 * 60;
    public static long ONE_DAY = ONE_HOUR * 24;
    public static long ONE_YEAR = ONE_DAY * 365;

    /**
     * 获取详细的时间（就是包含年月日时分秒）
     */
    public static String formatDateTime(long dateline) {
        return format(dateline, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 获取文件名（"-"、" "、":"替换为"_"）
     */
    public static String formatFileName(long dateline, String pattern) {
        // Each dash, space and colon becomes an underscore, so time output such as 12:30:05
        // becomes 12_30_05.
        return format(dateline, pattern).replaceAll("[- :]", "_");
    }

    /**
     * 格式化时间
     */
    private static String format(long dateline, String pattern) {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared, since
        // that class is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date(dateline));
    }
}
