/*
 * Loads one banner express ad into a FrameLayout passed in by the caller, or hands off to an
 * in-app BannerAdManager, depending on the shared MyAtion flags. The constructor builds the
 * fallback manager and an ad-native client. reload() picks the path, and loadBannerAd() sends the
 * request. The load callback binds listeners and calls render(), and only the render-success
 * callback puts the view into the container. destroy() releases whichever ad objects were created.
 * Both the constructor and reload() return early when MyAtion.adRetryCount exceeds 2, so in that
 * state no fields are set and nothing loads.
 */
package com.norrolin.kds.ad.chuanshanjia;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.ad.BannerAdManager;

import java.util.List;

public class BannerAdLoader {

    /**
     * 布局父容器
     */
    private FrameLayout container;
    private Context context;
    private BannerAdManager innerAd;
    private TTNativeExpressAd expressAd;
    private TTAdNative adNative;
    private String tag = "---";
    private boolean downloadStarted;
    private long lastRenderTime = 0L;

    public BannerAdLoader(Context context, FrameLayout adContainer) {
        // This early return leaves context, container, innerAd and adNative null. reload() repeats
        // the same check, so loadBannerAd() is not reached with those nulls, and destroy()
        // null-checks what it touches.
        if (MyAtion.adRetryCount > 2) {
            return;
        }
        this.context = context;
        this.container = adContainer;
        createInnerAd(adContainer);

        // 初始化广告参数
        adNative = AdSdkInitializer.getAdManager().createAdNative(context);
    }

    /**
     * 外部可调用此方法重新加载广告
     */
    public void reload() {
        if (MyAtion.adRetryCount > 2) {
            return;
        }
        // adType 0 or 2 falls through to the SDK request. adType 1 with an inner manager shows the
        // in-app banner and stops. adType 1 without one, or any other value, also reaches
        // loadBannerAd().
        if (MyAtion.adType == 0 || MyAtion.adType == 2) {
            // 默认继续执行穿山甲广告逻辑
        } else if (MyAtion.adType == 1 && innerAd != null) {
            innerAd.showBanner();
            return;
        }
        loadBannerAd("");
    }

    // 初始化内部广告
    private void createInnerAd(FrameLayout adContainer) {
        innerAd = new BannerAdManager(context, adContainer);
    }

    // 加载穿山甲广告
    private void loadBannerAd(String adCodeId) {
        // 防止重复添加，先清空
        container.removeAllViews();

        // 获取屏幕宽度
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        int screenWidthPx = dm.widthPixels;
        int screenHeightPx = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;

        // The accepted width is given in dp, the pixel width divided by density: 1080 px at
        // density 3.0 gives 360, with a fixed height of 75. Only one ad is requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize((int) (screenWidthPx / density), 75)
                .build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(tag, "load error : " + code + ", " + message);
                // On failure the container is emptied, so an earlier banner is not left showing.
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first returned ad is kept. Listeners are bound before render() so that
                // the render-success callback is received.
                expressAd = ads.get(0);
                bindAdListeners(expressAd);
                lastRenderTime = System.currentTimeMillis();
                expressAd.render();
            }
        });
    }

    // 绑定广告监听
    private void bindAdListeners(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
                // The rendered view replaces whatever the container held; this is the only place
                // the ad view is added.
                container.removeAllViews();
                container.addView(view);
            }
        });

        // 绑定 Dislike 事件
        bindDislikeCallback(ad, false);

        // 仅下载类广告需要监听下载
        if (ad.getInteractionType() != 4) {
            return;
        }

        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                // 空闲状态
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Progress callbacks repeat and the flag is not reset, so the download-start
                // branch runs once per loader.
                if (!downloadStarted) {
                    downloadStarted = true;
                    // 下载开始
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {}
            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {}
            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {}
            @Override
            public void onInstalled(String fileName, String appName) {}
        });
    }

    // Dislike 点击事件：不销毁父容器
    private void bindDislikeCallback(TTNativeExpressAd ad, boolean isCj) {
        // The context is cast to Activity, so the loader must be built with an Activity context or
        // this throws ClassCastException.
        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value) {
                // 这里只移除广告布局
                container.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }
        });
    }

    // 外部可调用此方法释放资源
    public void destroy() {
        // Each release step is null-checked because the constructor's early return or a failed
        // load can leave these fields unset.
        if (expressAd != null) {
            expressAd.destroy();
        }
        if (innerAd != null) {
            innerAd.removeBanner();
        }
    }
}
