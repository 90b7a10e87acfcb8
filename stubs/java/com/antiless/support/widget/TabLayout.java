/*
 * Stand-in for com.antiless.support.widget.TabLayout, which is not served: the design library's
 * TabLayout does the work. Its nested Tab and OnTabSelectedListener are reached through this
 * class by inheritance, so TabLayout.Tab and TabLayout.OnTabSelectedListener resolve as before.
 */
package com.antiless.support.widget;

import android.content.Context;
import android.util.AttributeSet;

public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
