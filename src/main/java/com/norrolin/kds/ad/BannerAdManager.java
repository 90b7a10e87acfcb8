package com.norrolin.kds.ad;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.norrolin.kds.ad.chuanshanjia.AdSdkInitializer;

import java.util.List;

/**
 * A banner in the given container: showBanner loads one banner ad into it, removeBanner empties
 * the container and drops the ad. On an error the container stays empty.
 */
public class BannerAdManager {

    private Context context;
    private FrameLayout container;
    private TTNativeExpressAd bannerAd;

    public BannerAdManager(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
    }

    public void showBanner() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(dm.widthPixels / dm.density, 75)
                .build();

        TTAdNative adNative = AdSdkInitializer.getAdManager().createAdNative(context);
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("---", "banner error " + code + ", " + message);
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                removeBanner();
                bannerAd = ads.get(0);
                bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                bannerAd.render();
            }
        });
    }

    public void removeBanner() {
        container.removeAllViews();
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }
}
