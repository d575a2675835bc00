/*
 * Thin wrappers over android.util.Log at verbose, debug and error level; the error overload that
 * takes a Throwable also logs its stack trace.
 */
package com.common.framework.util;

import android.util.Log;

/**
 * 日志工具，消息为null时记为"null"
 */
public class AspLog {

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
