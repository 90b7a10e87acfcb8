/*
 * Stand-in for the CSJ ad SDK's TTRewardVideoAd, which is not served (see TTAdSdk): exists only
 * while a test serves ads. Shown, it plays through at once and verifies the reward its slot asked
 * for (name and amount), then closes.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {

    private final AdSlot adSlot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Nothing is downloaded, so the listener is not kept. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener shown = listener;
        if (shown == null) {
            return;
        }
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                shown.onAdShow();
                shown.onVideoComplete();
                shown.onRewardVerify(true, adSlot.getRewardAmount(), adSlot.getRewardName(), 0, null);
                shown.onAdClose();
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String error);

        void onSkippedVideo();
    }
}
