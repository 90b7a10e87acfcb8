package com.norrolin.kds.ad.chuanshanjia;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.ad.NativeAdLoader;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;

import java.util.List;

/**
 * Shows one feed ad inside the activity's fuview overlay, or falls back to a NativeAdLoader bound
 * to ad_view_homeexit. release() hides or tears down whichever path was used.
 */
public class FeedAdHelper {

    private TTAdNative adNative;
    private ImageView listImage;
    private TextView titleView;
    private FrameLayout adContainer;
    private RelativeLayout overlayLayout;

    private Activity activity;
    private NativeAdLoader expressAd;

    public FeedAdHelper(Activity activity) {
        this.activity = activity;
        // Once the retry counter exceeds 2 nothing is loaded and every view field stays null, so
        // release() only touches null-checked fields.
        if (MyAtion.adRetryCount > 2) return;

        // 除模板广告的情况外，其余都走信息流广告
        if (!(MyAtion.adType == 1 || (MyAtion.adType == 2 && MyAtion.adType55 != 0))) {
            // adType 1, or adType 2 with a nonzero adType55, takes the express-loader branch.
            // Every other combination requests a feed ad.
            adNative = AdSdkInitializer.getAdManager().createAdNative(activity.getApplicationContext());
            AdSdkInitializer.getAdManager().requestPermissionIfNecessary(this.activity);
            // overlayLayout is set only on this branch, so clicks and release() can hide the
            // overlay only after a feed ad was requested.
            overlayLayout = activity.findViewById(R.id.fuview); // ← 获取 RelativeLayout
            loadFeedAd();
        } else {
            if (adContainer == null) {
                adContainer = activity.findViewById(R.id.ad_view_homeexit);
            }
            expressAd = new NativeAdLoader(activity, adContainer);
        }
    }

    /**
     * Requests a single feed ad at a 640x320 accepted image size. Results arrive asynchronously
     * through the listener.
     */
    private void loadFeedAd() {
        int iw = 640;
        int ih = 320;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FEED_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(iw, ih)
                .setAdCount(1)
                .build();

        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("---", "message" + message + "--" + code);
                // titleView can still be null here because the error may arrive before any ad was
                // shown.
                if (titleView == null) titleView = activity.findViewById(R.id.title);
                titleView.setVisibility(View.GONE);
                if (adContainer == null) adContainer = activity.findViewById(R.id.ad_view_homeexit);
                // The express loader is the fallback on failure. The null check keeps it to one
                // instance.
                if (expressAd == null) expressAd = new NativeAdLoader(activity, adContainer);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty result leaves the layout exactly as it was.
                if (ads == null || ads.isEmpty()) return;
                // setAdCount(1) normally gives one pass. Extra ads would rebind the same views,
                // and the last one wins.
                for (TTFeedAd ad : ads) {
                    bindFeedAd(ad);
                }
            }
        });
    }


    /**
     * Looks the views up again on each call and makes the container and image visible. bindFeedAd
     * then hides whichever one the image mode does not use.
     */
    private void showFeedAd(final TTFeedAd ad) {
        final View root = activity.findViewById(R.id.fuview);
        adContainer = activity.findViewById(R.id.ad_view_homeexit);
        adContainer.setVisibility(View.VISIBLE);
        listImage = activity.findViewById(R.id.iv_listitem_image);
        listImage.setVisibility(View.VISIBLE);
        titleView = activity.findViewById(R.id.title);

        // 注册视图交互（点击等）
        ad.registerViewForInteraction(
                (ViewGroup) root,
                root,
                new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                        if (ttNativeAd != null) {
                            // Clearing enableFlag on a click makes release() always take its
                            // normal branch.
                            AppConfig.enableFlag=false;
                        }
                        if (overlayLayout != null) {
                            overlayLayout.setVisibility(View.GONE); // ← 隐藏父容器
                            if (adContainer != null) adContainer.removeAllViews();
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                        if (ttNativeAd != null) {
                            AppConfig.enableFlag=false;
                        }
                        if (overlayLayout != null) {
                            overlayLayout.setVisibility(View.GONE); // ← 隐藏父容器
                            if (adContainer != null) adContainer.removeAllViews();
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ttNativeAd) {
                        if (ttNativeAd != null) {
                            Log.i("---", "广告" + ttNativeAd.getTitle() + "展示");
                        }
                    }
                }
        );

        titleView.setVisibility(View.VISIBLE);
        titleView.setText(ad.getTitle());

        // 下载类广告需要绑定 Activity
        switch (ad.getInteractionType()) {
            case 4:
                ad.setActivityForDownloadApp(activity);
                break;
            default:
                break;
        }
    }

    /**
     * showFeedAd must run first because it assigns adContainer and listImage, which the branches
     * below dereference.
     */
    private void bindFeedAd(TTFeedAd ad) {

         showFeedAd(ad);
        Log.i("---","getImageMode"+ad.getImageMode());
        // 图片广告
        if (ad.getImageMode() == 3) {
            adContainer.setVisibility(View.GONE);
            if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {

                TTImage image = ad.getImageList().get(0);
                Log.i("---","image.getImageUrl()"+ad.getImageMode());
                // A null or invalid first image leaves listImage showing whatever it had before.
                if (image != null && image.isValid()) {
                        RequestOptions options = new RequestOptions().centerCrop();
                        Glide.with(activity).load(image.getImageUrl())
                                .apply(options)
                                .into(listImage);
                }
            }

        } else if (ad.getImageMode() == 5) {
            listImage.setVisibility(View.GONE);
            // 视频广告
            ad.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                @Override
                public void onVideoLoad(TTFeedAd ttFeedAd) {
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                }

                @Override
                public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
                }

                @Override
                public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
                }

                @Override
                public void onVideoAdPaused(TTFeedAd ttFeedAd) {
                }

                @Override
                public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                }
            });

            // 设置视频广告播放容器
            if (adContainer != null) {
                View videoView = ad.getAdView();
                // A view that already has a parent is skipped, since addView throws for a child
                // that is attached elsewhere.
                if (videoView != null && videoView.getParent() == null) {
                    adContainer.removeAllViews();
                    adContainer.addView(videoView);
                }
            }
        }
    }

    public void release() {
        // The first branch runs only when the random value equals 1 and no click has cleared
        // enableFlag.
        int rancont=CommonUtils.randomInt(0,AppConfig.retryCount);

       // This branch hides only the ad pieces and leaves the overlay visible. The else branch
       // hides the whole overlay, but only when the feed path set overlayLayout.
       if(rancont==1&&AppConfig.enableFlag){
           Log.i("---","ad=qiangzhi");
           if(adContainer!=null){
               adContainer.setVisibility(View.GONE);
               adContainer.removeAllViews();
           }
           if(listImage!=null){
               listImage.setVisibility(View.GONE);
           }
           if(titleView!=null){
               titleView.setVisibility(View.GONE);
           }
       }else {
           Log.i("---","ad=zhengchang");
           if (overlayLayout != null) {
               overlayLayout.setVisibility(View.GONE); // ← 隐藏父容器
               if (adContainer != null) adContainer.removeAllViews();
           }
       }

        // Destroys the express ad view and drops the loader, so a second release() skips this
        // block.
        if (expressAd != null) {
            if (expressAd.adView != null) {
                expressAd.adView.destroy();
            }
            expressAd = null;
        }
    }
}
