/*
 * Stand-in for the CSJ ad SDK's TTFeedAd, which is not served (see TTAdSdk): exists only while a
 * test serves ads. It is a video-mode feed ad (image mode 5) with no images, whose ad view is a
 * blank view; nothing plays, so the video listener is never called.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class TTFeedAd extends TTNativeAd {

    private View adView;

    TTFeedAd(Context context) {
        super(context);
    }

    /** 5 is the SDK's video mode: the ad is shown through getAdView(). */
    public int getImageMode() {
        return 5;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    public void setVideoAdListener(VideoAdListener listener) {
    }

    public View getAdView() {
        if (adView == null) {
            adView = new View(context);
        }
        return adView;
    }

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }
}
