/*
 * Loads one reward video as soon as it is constructed and shows it the moment it arrives, using
 * the SDK manager from AdSdkInitializer. The load callback attaches interaction and download
 * listeners. It then shows the ad on the context cast to Activity and drops the reference. The
 * reward callback writes the reported amount into MyAtion.adRetryCount, the same counter the
 * banner and feed loaders compare against 2.
 */
package com.norrolin.kds.ad.chuanshanjia;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.norrolin.kds.MyAtion;

public class RewardVideoLoader {

    private Context context;
    private TTAdNative adNative;
    private TTRewardVideoAd rewardVideoAd;

    public RewardVideoLoader(Context context) {
        this.context = context;

        // getAdManager() throws a RuntimeException if AdSdkInitializer.init() has not run, so the
        // SDK must be initialized before this loader is built.
        TTAdManager adManager = AdSdkInitializer.getAdManager();
        AdSdkInitializer.getAdManager().requestPermissionIfNecessary(context);
        adNative = adManager.createAdNative(context);

        // Loading starts in the constructor, so each new instance makes a fresh request and shows
        // its own ad.
        loadRewardVideo("");
    }

    private void loadRewardVideo(String adCodeId) {
        // The slot asks for a reward of 3 named "time". If the verify callback reports that
        // amount, the counter becomes 3, which exceeds the > 2 checks, so banner and feed loaders
        // created afterwards stop loading.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("time")
                .setRewardAmount(3)
                .setUserID("user123")
                .setOrientation(1)
                .build();

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                // 广告加载错误
                Log.i("---------", s);
            }

            @Override
            public void onRewardVideoCached() {
                // 广告缓存成功回调
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.i("---------", "onRewardVideoAdLoad");

                rewardVideoAd = ttRewardVideoAd;

                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.i("---------", "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.i("---------", "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.i("---------", "rewardVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i("---------", "rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.i("---------", "rewardVideoAd error");
                    }

                    // The counter is overwritten, not added to, and it is set whatever
                    // rewardVerify says.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String error) {
                        // 奖励回调，记录奖励数量
                        MyAtion.adRetryCount = rewardAmount;
                    }

                    @Override
                    public void onSkippedVideo() {
                        // 用户跳过视频
                    }
                });

                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });

                if (rewardVideoAd != null) {
                    // The ad is shown at once, and the context must be an Activity or the cast
                    // throws. Nulling the field afterwards keeps this loader from showing the same
                    // ad twice.
                    rewardVideoAd.showRewardVideoAd((Activity) context);
                    Log.i("---------", "showRewardVideoAd:");
                    rewardVideoAd = null;
                }
            }
        });
    }
}
