/*
 * Stand-in for the Tencent X5 (TBS) SDK, which is not served: a working replacement on
 * android.webkit. Starting the X5 environment: here the web views and the video player are the
 * android.webkit ones, which need no download or start-up, so both steps finish at once and the
 * view is reported usable (true). Only the members the app calls are here.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        /**
         * @param isX5 whether the web views can be used for pages and video
         */
        void onViewInitFinished(boolean isX5);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(true);
    }
}
