/*
 * Stand-in for the CSJ ad SDK's TTNativeAd, which is not served (see TTAdSdk): exists only while a
 * test serves ads. It has an empty title; once its views are registered it reports onAdShow, and a
 * tap on the click view reports onAdClicked.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeAd {

    final Context context;

    TTNativeAd(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return "";
    }

    /** -1: the stand-in's ads open nothing (no page, no download). */
    public int getInteractionType() {
        return -1;
    }

    public void registerViewForInteraction(ViewGroup container, View clickView, final AdInteractionListener listener) {
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(v, TTNativeAd.this);
            }
        });
        listener.onAdShow(this);
    }

    /** Nothing is downloaded, so the activity is not kept. */
    public void setActivityForDownloadApp(Activity activity) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
