/*
 * Stand-in for NoHttp (not served): a working replacement on OkHttp. NoHttp's log helper, over
 * android.util.Log.
 */
package com.yanzhenjie.nohttp;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void e(Throwable e) {
        Log.e("NoHttp", "", e);
    }
}
