/*
 * A new SimpleDateFormat in the default locale and time zone is made on each call, so no formatter
 * instance is shared between threads.
 */
package com.common.framework.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式化
 */
public class DatetimeUtil {

    /**
     * 例：getFormatDatetime(millis, "yyyyMMdd") 得到 "20240131"
     */
    public static String getFormatDatetime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDatetime() {
        return getFormatDatetime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }
}
