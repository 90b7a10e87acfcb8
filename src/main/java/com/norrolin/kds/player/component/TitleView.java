package com.norrolin.kds.player.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The title along the top, shown and hidden with the controls.
 */
class TitleView extends TextView implements IControlComponent {

    TitleView(Context context, String title) {
        super(context);
        int pad = PlayerUtils.dp2px(context, 8);
        setPadding(pad, pad, pad, pad);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.parseColor("#80000000"));
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setText(title);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        setVisibility(isVisible && !TextUtils.isEmpty(getText()) ? VISIBLE : GONE);
        if (anim != null && isVisible) {
            startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            setVisibility(GONE);
        }
    }
}
