package com.norrolin.kds.player.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The bottom bar the control views share: play/pause on the left, full screen on the right, and
 * the subclass's views between them. It shows and hides with the controller.
 */
abstract class ControlBar extends LinearLayout implements IControlComponent, View.OnClickListener {
    protected ControlWrapper wrapper;
    private final ImageView playButton;
    private final TextView fullScreenButton;

    ControlBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#80000000"));
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setVisibility(GONE);
        int pad = PlayerUtils.dp2px(context, 8);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setPadding(pad, pad, pad, pad);
        playButton.setOnClickListener(this);
        addView(playButton);
        fullScreenButton = textView(context, "全屏");
        fullScreenButton.setOnClickListener(this);
        addView(fullScreenButton);
    }

    static TextView textView(Context context, String text) {
        TextView view = new TextView(context);
        int pad = PlayerUtils.dp2px(context, 8);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(Color.WHITE);
        view.setTextSize(13);
        view.setText(text);
        return view;
    }

    /**
     * Puts a view between the play and the full-screen buttons.
     */
    void addMiddle(View view) {
        addView(view, getChildCount() - 1);
    }

    @Override
    public void onClick(View v) {
        if (v == playButton) {
            wrapper.togglePlay();
        } else if (v == fullScreenButton) {
            wrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
        }
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        wrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        setVisibility(isVisible ? VISIBLE : GONE);
        if (anim != null) {
            startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PLAYING:
                playButton.setImageResource(android.R.drawable.ic_media_pause);
                break;
            case VideoView.STATE_IDLE:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                playButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            default:
                playButton.setImageResource(wrapper != null && wrapper.isPlaying()
                        ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        fullScreenButton.setText(playerState == VideoView.PLAYER_FULL_SCREEN ? "退出全屏" : "全屏");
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
