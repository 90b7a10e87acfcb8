package com.norrolin.kds.ad;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.ad.chuanshanjia.AdSdkInitializer;

import java.util.List;

/**
 * Loads one express (template) ad into the container as soon as it is made. On an error the
 * container is left empty. Nothing is loaded once ads are off (adRetryCount above 2).
 */
public class NativeAdLoader {

    /** The loaded ad, null until one arrives; callers destroy it when they close. */
    public TTNativeExpressAd adView;
    private ViewGroup container;

    public NativeAdLoader(Context context, FrameLayout container) {
        this(context, container, "");
    }

    public NativeAdLoader(Context context, ViewGroup container, String adCodeId) {
        if (MyAtion.adRetryCount > 2) {
            return;
        }
        this.container = container;

        // 宽度取屏幕宽度(dp)，高度 0 为自适应
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(dm.widthPixels / dm.density, 0)
                .build();

        TTAdNative adNative = AdSdkInitializer.getAdManager().createAdNative(context);
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("---", "native ad error " + code + ", " + message);
                NativeAdLoader.this.container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                adView = ads.get(0);
                adView.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        NativeAdLoader.this.container.removeAllViews();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        NativeAdLoader.this.container.removeAllViews();
                        NativeAdLoader.this.container.addView(view);
                        NativeAdLoader.this.container.setVisibility(View.VISIBLE);
                    }
                });
                adView.render();
            }
        });
    }
}
