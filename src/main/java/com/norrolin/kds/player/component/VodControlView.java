package com.norrolin.kds.player.component;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The bottom bar for files: the played time, a seek bar (dragging it seeks on release) and the
 * length.
 */
class VodControlView extends ControlBar implements SeekBar.OnSeekBarChangeListener {
    private final TextView positionText;
    private final SeekBar seekBar;
    private final TextView durationText;
    private boolean dragging;

    VodControlView(Context context) {
        super(context);
        positionText = textView(context, PlayerUtils.stringForTime(0));
        addMiddle(positionText);
        seekBar = new SeekBar(context);
        seekBar.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        seekBar.setOnSeekBarChangeListener(this);
        addMiddle(seekBar);
        durationText = textView(context, PlayerUtils.stringForTime(0));
        addMiddle(durationText);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        if (playState == VideoView.STATE_PLAYING) {
            wrapper.startProgress();
        } else if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            seekBar.setProgress(0);
            seekBar.setSecondaryProgress(0);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        if (dragging || duration <= 0) {
            return;
        }
        seekBar.setMax(duration);
        seekBar.setProgress(position);
        seekBar.setSecondaryProgress(duration / 100 * wrapper.getBufferedPercentage());
        positionText.setText(PlayerUtils.stringForTime(position));
        durationText.setText(PlayerUtils.stringForTime(duration));
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
            positionText.setText(PlayerUtils.stringForTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        dragging = true;
        wrapper.stopProgress();
        wrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        dragging = false;
        wrapper.seekTo(bar.getProgress());
        wrapper.startProgress();
        wrapper.startFadeOut();
    }
}
