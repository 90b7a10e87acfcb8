/*
 * Stand-in for StatusBarUtil (com.jaeger.library), which is not served: a working replacement
 * that colours the status bar through the window. Only the member the app calls is here.
 */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class StatusBarUtil {

    private static final int FAKE_STATUS_BAR_ID = View.generateViewId();

    /**
     * Paints the status bar in {@code color} darkened by {@code statusBarAlpha} (0 keeps the colour,
     * 255 is black). Before Lollipop the bar turns translucent and a view of that colour fills it.
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        int barColor = darken(color, statusBarAlpha);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(barColor);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            View bar = decor.findViewById(FAKE_STATUS_BAR_ID);
            if (bar == null) {
                bar = new View(activity);
                bar.setId(FAKE_STATUS_BAR_ID);
                decor.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight(activity)));
            }
            bar.setBackgroundColor(barColor);
        }
    }

    private static int darken(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        float keep = 1 - alpha / 255f;
        return Color.argb(0xFF, Math.round(Color.red(color) * keep), Math.round(Color.green(color) * keep),
                Math.round(Color.blue(color) * keep));
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
