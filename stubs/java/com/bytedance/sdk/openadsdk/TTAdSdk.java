/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk, which is not served: a plain
 * stand-in for an ad service. Every load answers its error callback (no ad) and no reward is ever
 * given. Only a test may set serveTestAds, and then each load delivers blank ads built from its
 * AdSlot and a shown reward video verifies the slot's reward. Only the members the app calls are
 * here.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {

    /**
     * Test hook, for a test's own call only: when true, every load delivers its ads (blank views of
     * the slot's size) and a shown reward video plays through and verifies the slot's reward.
     */
    public static boolean serveTestAds = false;

    /** Error code and message of the no-ad answer. */
    static final int NO_AD_CODE = 20001;
    static final String NO_AD_MESSAGE = "no ad";

    private static final TTAdManager adManager = new TTAdManager();

    public static TTAdManager init(Context context, TTAdConfig config) {
        return adManager;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    /** Answers reach the app later on the main thread, as the SDK's own answers do. */
    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
