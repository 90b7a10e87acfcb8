/*
 * Base activity that subclasses extend by supplying a layout id and a view-setup hook. onCreate
 * inflates that layout, makes the status bar transparent, paints the content frame with MyAtion's
 * static theme color, and only then calls initview, so subclasses can find their views
 * immediately. onStart repaints from the current static theme values when
 * MyAtion.viewSettings.ac_base is set. onPause and onResume report to MobclickAgent.
 */
package com.norrolin.kds;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity基类 动态设置ac背景颜色
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Runs last in onCreate, after the layout is inflated and the background is set.
     */
    protected abstract void initview();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initview, or subclass findViewById calls would return null.
        setContentView(setLayoutId());
        transparentStatusBar(this);
        gohuanping();
        initview();
    }

    /**
     * Every theme mode gets the same background color; only mode 4 also calls
     * StatusBarUtil.setColor with a fixed dark color.
     */
    private void gohuanping() {
        FrameLayout content = (FrameLayout) this.getWindow().getDecorView().findViewById(android.R.id.content);
        int mode = MyAtion.themeType;
        switch (mode) {
            case 1:
                content.setBackgroundColor(MyAtion.themeTextColor);
                break;
            case 2:
                content.setBackgroundColor(MyAtion.themeTextColor);
                break;
            case 4:
                content.setBackgroundColor(MyAtion.themeTextColor);
                StatusBarUtil.setColor(this, Color.parseColor("#FF18191D"), 0);
                break;
            default:
                content.setBackgroundColor(MyAtion.themeTextColor);
                break;
        }
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void transparentStatusBar(Activity activity) {
        // Lollipop and later can paint the bar transparent and lay content out beneath it; KitKat
        // only offers the translucent-status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Read once, in onCreate; must be a valid layout resource id.
     */
    protected abstract int setLayoutId();

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also follows the first onCreate, so with the flag set the background is applied
        // twice on launch.
        if (MyAtion.viewSettings.ac_base)
            gohuanping();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume below so the analytics session is opened and closed once per
        // visible period.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
