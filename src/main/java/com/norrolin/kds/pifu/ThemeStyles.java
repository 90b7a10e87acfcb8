/*
 * Static helpers that color text views and ButtonStyle buttons from the global MyAtion.themeType
 * and MyAtion.themeColor, so each result follows whatever theme is set at the moment of the call.
 */
package com.norrolin.kds.pifu;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.lai.library.ButtonStyle;
import com.norrolin.kds.MyAtion;

public class ThemeStyles {
    /** 按主题类型设置文字颜色 */
    public static void styleTextColor(TextView view, int isMainTitle) {
        // Type 3 ignores the flag; for type 4 and the remaining types, any value other than 1
        // selects the secondary gray.
        switch (MyAtion.themeType) {
            case 4:
                view.setTextColor(isMainTitle == 1 ? Color.parseColor("#ffffff") : Color.parseColor("#8c8c8c"));
                break;
            case 3:
                view.setTextColor(Color.parseColor("#ffffff"));
                break;
            default:
                view.setTextColor(isMainTitle == 1 ? Color.parseColor("#000000") : Color.parseColor("#9c9c9c"));
                break;
        }
    }

    /** ButtonStyle按钮样式 */
    public static void styleButtonText(ButtonStyle buttonStyle) {
        switch (MyAtion.themeType) {
            // Type 4 leaves the button's current text color untouched.
            case 4:
                break;
            case 3:
                buttonStyle.setTextColor(Color.parseColor("#ffffff"));
                break;
            default:
                buttonStyle.setTextColor(Color.parseColor("#000000"));
                break;
        }
    }

    /** 主题色文字和圆角边框 */
    public static void applyThemeBorder(TextView view) {
        view.setTextColor(MyAtion.themeColor);
        // Builds a new drawable on each call, with the corner radius and stroke width given in
        // pixels.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(15);
        gradientDrawable.setStroke(2, MyAtion.themeColor);
        view.setBackground(gradientDrawable);
    }
}
