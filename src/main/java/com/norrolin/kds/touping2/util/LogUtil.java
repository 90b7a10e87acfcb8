/*
 * Sends all log lines to Android Log under one fixed tag, with testInfo using a separate test tag.
 * The caller's tag and the current thread name are put into the message text. The methods differ
 * only in log level and in whether a Throwable is attached.
 */
package com.norrolin.kds.touping2.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG_DEMO = "hpplay-demo";
    private static final String TAG_TEST = "hpplay-test";

    public static void verbose(String TAG, String msg) {
        Log.v(TAG_DEMO, buildMessage(TAG, msg));
    }

    public static void debug(String TAG, String msg) {
        Log.d(TAG_DEMO, buildMessage(TAG, msg));
    }

    public static void info(String TAG, String msg) {
        Log.i(TAG_DEMO, buildMessage(TAG, msg));
    }

    public static void warnMessage(String TAG, String msg) {
        Log.w(TAG_DEMO, buildMessage(TAG, msg));
    }

    public static void warn(String TAG, Throwable tr) {
        Log.w(TAG_DEMO, buildMessage(TAG, null), tr);
    }

    public static void warn(String TAG, String msg, Throwable tr) {
        Log.w(TAG_DEMO, buildMessage(TAG, msg), tr);
    }

    public static void error(String TAG, String msg) {
        Log.e(TAG_DEMO, buildMessage(TAG, msg));
    }

    public static void error(String TAG, String msg, Throwable tr) {
        Log.e(TAG_DEMO, buildMessage(TAG, msg), tr);
    }

    public static void testInfo(String TAG, String msg) {
        Log.i(TAG_TEST, buildMessage(TAG, msg));
    }

    /**
     * A null tag or message becomes an empty string; for example, tag "AssetsUtil" with a null
     * message on thread "main" gives "[main]:AssetsUtil:".
     */
    private static String buildMessage(String tag, String msg) {
        tag = tag == null ? "" : tag;
        msg = msg == null ? "" : msg;
        msg = tag + ":" + msg;
        return "[" + Thread.currentThread().getName() + "]:" + msg;
    }
}
