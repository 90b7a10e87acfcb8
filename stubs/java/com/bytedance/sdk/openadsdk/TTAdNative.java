/*
 * Stand-in for the CSJ ad SDK's TTAdNative, which is not served (see TTAdSdk): each load answers
 * its listener's onError (no ad) on the main thread. Only while a test has set
 * TTAdSdk.serveTestAds does a load deliver ads, as many as the slot asks for.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.support.annotation.MainThread;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
        final boolean serve = TTAdSdk.serveTestAds;
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (serve) {
                    listener.onSplashAdLoad(new TTSplashAd(context));
                } else {
                    listener.onError(TTAdSdk.NO_AD_CODE, TTAdSdk.NO_AD_MESSAGE);
                }
            }
        });
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAds(adSlot, listener);
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAds(adSlot, listener);
    }

    private void loadExpressAds(final AdSlot adSlot, final NativeExpressAdListener listener) {
        final boolean serve = TTAdSdk.serveTestAds;
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (!serve) {
                    listener.onError(TTAdSdk.NO_AD_CODE, TTAdSdk.NO_AD_MESSAGE);
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, adSlot.getAdCount()); i++) {
                    ads.add(new TTNativeExpressAd(context, adSlot));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    public void loadFeedAd(final AdSlot adSlot, final FeedAdListener listener) {
        final boolean serve = TTAdSdk.serveTestAds;
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (!serve) {
                    listener.onError(TTAdSdk.NO_AD_CODE, TTAdSdk.NO_AD_MESSAGE);
                    return;
                }
                List<TTFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, adSlot.getAdCount()); i++) {
                    ads.add(new TTFeedAd(context));
                }
                listener.onFeedAdLoad(ads);
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        final boolean serve = TTAdSdk.serveTestAds;
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (!serve) {
                    listener.onError(TTAdSdk.NO_AD_CODE, TTAdSdk.NO_AD_MESSAGE);
                    return;
                }
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
                listener.onRewardVideoCached();
            }
        });
    }

    public interface SplashAdListener {
        @MainThread
        void onError(int code, String message);

        @MainThread
        void onTimeout();

        @MainThread
        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }
}
