/*
 * Stand-in for the Lelink cast SDK's log helper (com.hpplay.common.utils.LeLog), which is not
 * served: hands on to android.util.Log. Only the members the app calls are here.
 */
package com.hpplay.common.utils;

import android.util.Log;

public class LeLog {

    public static void w(String tag, Throwable tr) {
        Log.w(tag, tr);
    }
}
