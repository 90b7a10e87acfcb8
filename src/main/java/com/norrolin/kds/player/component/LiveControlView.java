package com.norrolin.kds.player.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bottom bar for live streams: play/pause, reload the stream and full screen; a live stream
 * has no position to show or seek.
 */
public class LiveControlView extends ControlBar {
    private final TextView refreshButton;

    public LiveControlView(Context context) {
        super(context);
        View space = new View(context);
        space.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1));
        addMiddle(space);
        refreshButton = textView(context, "刷新");
        refreshButton.setOnClickListener(this);
        addMiddle(refreshButton);
    }

    @Override
    public void onClick(View v) {
        if (v == refreshButton) {
            wrapper.replay(true);
        } else {
            super.onClick(v);
        }
    }
}
