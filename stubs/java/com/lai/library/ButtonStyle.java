/*
 * Stand-in for com.lai.library.ButtonStyle, which is not served: a plain Button, so the colour
 * setters the app calls (setTextColor) change it as on any Button.
 */
package com.lai.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonStyle extends Button {

    public ButtonStyle(Context context) {
        super(context);
    }

    public ButtonStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
