package com.norrolin.kds.player.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's video view: DKPlayer's VideoView as it is. The player engine comes from the config
 * MyAtion sets (the system MediaPlayer).
 */
public class VideoView extends xyz.doikki.videoplayer.player.VideoView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
