package com.norrolin.kds.player.component;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norrolin.kds.player.aplayer.SpeedItemAdapter;
import com.norrolin.kds.player.aplayer.SpeedModel;

import java.util.ArrayList;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The bottom bar for files: the played time, a seek bar (dragging it seeks on release), the
 * length and 倍速, which lists the speeds (SpeedItemAdapter) and plays at the one picked.
 */
class VodControlView extends ControlBar implements SeekBar.OnSeekBarChangeListener {
    private final TextView positionText;
    private final SeekBar seekBar;
    private final TextView durationText;
    private boolean dragging;
    private final TextView speedButton;
    private final ArrayList<SpeedModel> speeds = new ArrayList<>();
    private final SpeedItemAdapter speedAdapter;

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
        for (float speed : new float[]{0.75f, 1.0f, 1.25f, 1.5f, 2.0f}) {
            SpeedModel model = new SpeedModel();
            model.speedText = speed + "x";
            model.speed = speed;
            model.selected = speed == 1.0f;
            speeds.add(model);
        }
        speedAdapter = new SpeedItemAdapter(context, speeds);
        speedButton = textView(context, "倍速");
        speedButton.setOnClickListener(this);
        addMiddle(speedButton);
    }

    @Override
    public void onClick(View v) {
        if (v == speedButton) {
            showSpeeds();
        } else {
            super.onClick(v);
        }
    }

    /**
     * The speeds in a popup over the button; a pick marks its row and sets the player's speed.
     */
    private void showSpeeds() {
        ListView list = new ListView(getContext());
        list.setBackgroundColor(Color.parseColor("#CC000000"));
        list.setAdapter(speedAdapter);
        final PopupWindow popup = new PopupWindow(list, PlayerUtils.dp2px(getContext(), 96), LayoutParams.WRAP_CONTENT, true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                speedAdapter.upItem(speeds, position);
                wrapper.setSpeed(speeds.get(position).speed);
                popup.dismiss();
            }
        });
        popup.showAsDropDown(speedButton);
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
