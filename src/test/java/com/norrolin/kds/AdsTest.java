package com.norrolin.kds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.norrolin.kds.ad.SplashActivity;
import com.norrolin.kds.ad.chuanshanjia.SplashActivity_csj;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.xiangqiang.Activity_xiangqing;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Ads through the stand-in SDK: the splash, the empty ad slots, and the reward that turns ads off. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void server() throws Exception {
        AppRunner.server("data-current.json");
        MyAtion.adType = 0;
        MyAtion.adRetryCount = 0;
    }

    @After
    public void reset() {
        TTAdSdk.serveTestAds = false;
        MyAtion.adType = 0;
        MyAtion.adRetryCount = 0;
    }

    private static Activity_xiangqing detail() {
        return detail(null);
    }

    private static Activity_xiangqing detail(ViewGroup.OnHierarchyChangeListener banner) {
        Activity_xiangqing detail = (Activity_xiangqing) AppRunner.start(new Intent()
                .putExtra("vid", 101).setClass(RuntimeEnvironment.getApplication(), Activity_xiangqing.class));
        AppRunner.settle(1000);
        ((ViewGroup) detail.findViewById(R.id.banner_container)).setOnHierarchyChangeListener(banner);
        // The screen makes its ads one second (main looper clock) after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        AppRunner.settle(300);
        return detail;
    }

    private static int children(View view) {
        return ((ViewGroup) view).getChildCount();
    }

    @Test
    public void servedSplashAdCountsDownToMainButTheSavedAdType1TakesThePlainSplashAndTheAppsOwnAds() {
        TTAdSdk.serveTestAds = true;
        SplashActivity_csj splash = (SplashActivity_csj) AppRunner.start(AppRunner.launcher());
        AppRunner.settle(300);
        assertEquals(1, children(splash.findViewById(R.id.splash_container)));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.skip_view2).getVisibility());
        AppRunner.settle(7500);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A version check saved ad type 1; the next start reads it.
        CommonUtils.savePreference(splash, "set_adtype", "1");
        RuntimeEnvironment.getApplication().onCreate();
        splash = (SplashActivity_csj) AppRunner.start(AppRunner.launcher());
        AppRunner.settle(300);
        assertEquals(SplashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, children(splash.findViewById(R.id.splash_container)));

        // Ad type 1 shows the app's own banner alone: one banner is put in, and none replaces it.
        List<View> banners = new ArrayList<>();
        Activity_xiangqing detail = detail(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                banners.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        assertEquals(1, banners.size());
        assertEquals(1, children(detail.findViewById(R.id.banner_container)));
        View own = detail.findViewById(R.id.ad_view_homeexit);
        assertEquals(View.VISIBLE, own.getVisibility());
        assertEquals(1, children(own));
    }

    @Test
    public void adSlotsStayEmptyWithTheNoAdAnswer() {
        MainActivity main = AppRunner.follow(AppRunner.launcher(), MainActivity.class);
        AppRunner.settle(1000);
        Activity_xiangqing detail = detail();
        assertEquals("春江旧事(2021)", ((TextView) detail.findViewById(R.id.xiangqing_gongneng_title)).getText().toString());
        assertEquals(0, children(detail.findViewById(R.id.banner_container)));
        assertEquals(0, children(detail.findViewById(R.id.ad_view_homeexit)));

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppRunner.settle(300);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(0, children(exit.findViewById(R.id.ad_view_homeexit)));
    }

    @Test
    public void rewardFromThePersonalTabTurnsBannerAndFeedAdsOff() {
        MainActivity main = AppRunner.follow(AppRunner.launcher(), MainActivity.class);
        AppRunner.settle(1000);
        TTAdSdk.serveTestAds = true;
        Activity_xiangqing before = detail();
        assertEquals(1, children(before.findViewById(R.id.banner_container)));
        assertEquals(1, children(before.findViewById(R.id.ad_view_homeexit)));

        ViewPager pager = main.findViewById(R.id.home_ViewPager);
        pager.setCurrentItem(4);
        AppRunner.settle(1000);
        RecyclerView menu = null;
        for (int i = 0; menu == null; i++) {
            menu = pager.getChildAt(i).findViewById(R.id.geren_recycler);
        }
        menu.scrollToPosition(9);
        AppRunner.settle(100);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (AppRunner.texts(menu.getChildAt(i)).contains("免除广告")) {
                menu.getChildAt(i).performClick();
            }
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle(300);
        assertEquals(3, MyAtion.adRetryCount);

        Activity_xiangqing after = detail();
        assertEquals(0, children(after.findViewById(R.id.banner_container)));
        assertEquals(0, children(after.findViewById(R.id.ad_view_homeexit)));
    }
}
