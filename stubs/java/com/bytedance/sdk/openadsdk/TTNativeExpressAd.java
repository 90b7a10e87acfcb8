/*
 * Stand-in for the CSJ ad SDK's TTNativeExpressAd, which is not served (see TTAdSdk): exists only
 * while a test serves ads. Its view is a blank view of the slot's accepted size; render() hands it
 * to onRenderSuccess, and a tap on it reports onAdClicked.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {

    private final View view;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.adSlot = adSlot;
        this.view = new View(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(v, getInteractionType());
                }
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        toPx(adSlot.getExpressViewAcceptedWidth()), toPx(adSlot.getExpressViewAcceptedHeight())));
                listener.onRenderSuccess(view, adSlot.getExpressViewAcceptedWidth(), adSlot.getExpressViewAcceptedHeight());
                listener.onAdShow(view, getInteractionType());
            }
        });
    }

    /** A size of 0 dp leaves that side to the content, as the slot's "auto" does. */
    private int toPx(float dp) {
        return dp > 0 ? Math.round(dp * view.getResources().getDisplayMetrics().density) : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** No dislike dialog is shown, so the callback is not kept. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /** -1: the stand-in's ads open nothing (no page, no download). */
    public int getInteractionType() {
        return -1;
    }

    /** Nothing is downloaded, so the listener is not kept. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void destroy() {
        listener = null;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
