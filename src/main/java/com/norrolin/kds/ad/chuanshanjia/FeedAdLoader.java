/*
 * Fetches one feed ad and fills fixed views inside a caller's Dialog: a title, an image and an ad
 * container, found by id when used. loadFeedAd() sends the request. On success, each returned ad
 * goes through renderFeedAd(), which first calls bindFeedAd() to look up views, register clicks
 * and set the title. It then fills either the image or the container, depending on image mode. On
 * failure the title is hidden and a NativeAdLoader is created in the container as a fallback, and
 * release() destroys that fallback's view. The constructor leaves the loader inert when
 * MyAtion.adRetryCount exceeds 2.
 */
package com.norrolin.kds.ad.chuanshanjia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.ad.NativeAdLoader;

import java.util.List;

public class FeedAdLoader {

    private TextView titleView;
    private ImageView adImage;
    private FrameLayout adContainer;
    private TTAdNative adNative;
    private NativeAdLoader expressHolder;
    private Context context;
    private Dialog dialog;

    public FeedAdLoader(Context context, Dialog dialog) {
        if (MyAtion.adRetryCount > 2) {
            return;
        }
        this.context = context;
        this.dialog = dialog;

        TTAdManager adManager = AdSdkInitializer.getAdManager();
        // The client gets the application context, while the context field keeps the original one
        // for Activity casts and Glide.
        adNative = adManager.createAdNative(context.getApplicationContext());
    }

    public void loadFeedAd() {
        // A null client means the constructor returned early, so requests are skipped.
        if (adNative == null) return;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build();

        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.i("---", "message" + s + "--" + i);

                // Views are looked up lazily here because onError can run before bindFeedAd() has
                // set these fields.
                if (titleView == null)
                    titleView = dialog.findViewById(R.id.title);
                titleView.setVisibility(View.GONE);

                if (adContainer == null)
                    adContainer = (FrameLayout) dialog.findViewById(R.id.ad_view_homeexit);

                // The null check keeps repeated failures from creating a second fallback loader
                // until release() clears it.
                if (expressHolder == null)
                    expressHolder = new NativeAdLoader(context, adContainer);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                if (list != null && !list.isEmpty()) {
                    // With an ad count of 1 this normally renders once. If several ads arrive,
                    // each rebinds the same dialog views, so the last one wins.
                    for (TTFeedAd ad : list) {
                        renderFeedAd(ad);
                    }
                }
            }
        });
    }

    private void bindFeedAd(TTFeedAd ad) {
        // The root view is cast to ViewGroup for registration, so the layout's fuview must be a
        // ViewGroup. It serves as both the ad container and the clickable view.
        View rootView = dialog.findViewById(R.id.fuview);

        adContainer = dialog.findViewById(R.id.ad_view_homeexit);
        adContainer.setVisibility(View.VISIBLE);

        adImage = dialog.findViewById(R.id.iv_listitem_image);
        adImage.setVisibility(View.VISIBLE);

        titleView = dialog.findViewById(R.id.title);

        ad.registerViewForInteraction((ViewGroup) rootView, rootView, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                // 广告点击事件
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                if (ttNativeAd != null) {
                    Log.i("---", "" + ttNativeAd.getTitle() + "");
                }
            }
        });

        titleView.setText(ad.getTitle());
        int interactionType = ad.getInteractionType();

        // 下载类广告需要绑定 Activity
        switch (interactionType) {
            case 2:
            case 3:
                break;
            case 4:
                // The loader must have been built with an Activity context, otherwise this cast
                // throws.
                ad.setActivityForDownloadApp((Activity) context);
                break;
        }
    }

    private void renderFeedAd(TTFeedAd ad) {
        bindFeedAd(ad);

        Log.i("---", "getImageMode" + ad.getImageMode());

        // Mode 3 hides the container and shows the first image. Mode 5 hides the image and shows
        // the SDK's ad view. Any other mode keeps both views visible as bindFeedAd() left them and
        // loads no content.
        if (ad.getImageMode() == 3) {
            adContainer.setVisibility(View.GONE);

            if (ad.getImageList() == null || ad.getImageList().isEmpty()) {
                return;
            }

            TTImage image = ad.getImageList().get(0);

            Log.i("---", "image.getImageUrl()" + ad.getImageMode());

            // Glide runs only for a non-null, valid image, cropped to fill adImage.
            if (image != null && image.isValid()) {
                RequestOptions options = new RequestOptions().centerCrop();
                Glide.with(context).load(image.getImageUrl()).apply(options).into(adImage);
            }
        } else if (ad.getImageMode() == 5) {
            adImage.setVisibility(View.GONE);

            ad.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                @Override
                public void onVideoLoad(TTFeedAd ttFeedAd) {
                }

                @Override
                public void onVideoError(int i, int i1) {
                }

                @Override
                public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
                }

                @Override
                public void onVideoAdPaused(TTFeedAd ttFeedAd) {
                }

                @Override
                public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                }

                @Override
                public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                }
            });

            if (adContainer != null) {
                View view = ad.getAdView();
                // A view that already has a parent cannot be added to another ViewGroup, so a view
                // still attached elsewhere is left where it is.
                if (view != null && view.getParent() == null) {
                    adContainer.removeAllViews();
                    adContainer.addView(view);
                }
            }
        }
    }

    public void release() {
        if (expressHolder != null) {
            if (expressHolder.adView != null) {
                expressHolder.adView.destroy();
            }
            // Clearing the reference lets a later load error build a fresh fallback.
            expressHolder = null;
        }
    }
}
