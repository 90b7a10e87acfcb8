/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent, which is not served: a plain stand-in for
 * an analytics service. Nothing is counted or sent. Only the members the app calls are here.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
