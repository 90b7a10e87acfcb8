package com.norrolin.kds.player.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * The message in the middle of the picture: loading, the mobile-data question (play on only after
 * the user agrees), a playback error (retry) and the end (play again). It is hidden while the
 * video plays.
 */
class StatusView extends LinearLayout implements IControlComponent, View.OnClickListener {
    private ControlWrapper wrapper;
    private final TextView messageText;
    private final TextView actionButton;
    private int state;

    StatusView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageText = ControlBar.textView(context, "");
        addView(messageText);
        actionButton = ControlBar.textView(context, "");
        actionButton.setBackgroundColor(Color.parseColor("#80000000"));
        actionButton.setOnClickListener(this);
        addView(actionButton);
        setVisibility(GONE);
    }

    private void show(String message, String action) {
        messageText.setText(message);
        actionButton.setText(action);
        actionButton.setVisibility(action == null ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (state) {
            case VideoView.STATE_START_ABORT:
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                wrapper.start();
                break;
            case VideoView.STATE_ERROR:
                wrapper.replay(false);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                wrapper.replay(true);
                break;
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
    }

    @Override
    public void onPlayStateChanged(int playState) {
        state = playState;
        switch (playState) {
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                show("加载中...", null);
                break;
            case VideoView.STATE_START_ABORT:
                show("正在使用移动网络，继续播放将消耗流量", "继续播放");
                break;
            case VideoView.STATE_ERROR:
                show("播放出错", "重试");
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                show("播放完毕", "重播");
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
