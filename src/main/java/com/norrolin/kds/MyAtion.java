package com.norrolin.kds;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.norrolin.kds.ad.chuanshanjia.AdSdkInitializer;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.lei.issetview;
import com.norrolin.kds.player.videoplayer.player.AndroidMediaPlayerFactory;
import com.norrolin.kds.player.videoplayer.player.ProgressManagerImpl;
import com.tencent.smtt.sdk.QbSdk;
import com.yanzhenjie.nohttp.NoHttp;

import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Application: the theme, ad and view state that every screen reads, loaded at start from the
 * preferences that pifu/Activity_pifu writes.
 */
public class MyAtion extends Application {

    public static int themeType = 1;
    public static int themeColor = Color.parseColor("#FF2196F3");
    public static int themeTextColor = Color.parseColor("#fdfdfe");
    public static int backgroundColor = Color.parseColor("#FF202125");
    public static int transparencyBackground = 0;
    public static int transparencyWidget = 23;
    public static int adType = 0;
    public static int adType55 = 0;
    public static int adRetryCount = 0;
    public static issetview viewSettings = new issetview();
    public static MainActivity mainActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // A local server for runs and tests: -Dkds.server=http://127.0.0.1:PORT/
        String server = System.getProperty("kds.server");
        if (!TextUtils.isEmpty(server)) {
            AppConfig.apiHost = server;
            AppConfig.vodHost = server;
        }
        loadTheme();
        // The ad type the last version check saved.
        String ad = CommonUtils.getPreference(this, "set_adtype");
        if (!TextUtils.isEmpty(ad)) {
            adType = Integer.parseInt(ad);
        }
        NoHttp.initialize(this);
        Fresco.initialize(this);
        AdSdkInitializer.init(this);
        // Every VideoView plays with the system MediaPlayer engine and keeps its play progress.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder().setPlayerFactory(new AndroidMediaPlayerFactory())
                .setProgressManager(new ProgressManagerImpl(this)).build());
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                viewSettings.isx5 = isX5;
            }
        });
    }

    private void loadTheme() {
        String type = CommonUtils.getPreference(this, "zhuti_type_is");
        if (!TextUtils.isEmpty(type)) {
            themeType = Integer.parseInt(type);
        }
        String color = CommonUtils.getPreference(this, "zhuti_ztc");
        if (!TextUtils.isEmpty(color)) {
            themeColor = Integer.parseInt(color);
        }
        String background = CommonUtils.getPreference(this, "zhuti_touming_beijing");
        if (!TextUtils.isEmpty(background)) {
            transparencyBackground = Integer.parseInt(background);
        }
        String widget = CommonUtils.getPreference(this, "zhuti_touming_zujian");
        if (!TextUtils.isEmpty(widget)) {
            transparencyWidget = Integer.parseInt(widget);
        }
        themeTextColor = Color.parseColor(themeType == 4 ? "#FF18191D" : "#fdfdfe");
    }
}
