package com.norrolin.kds.player.component;

import android.content.Context;

import xyz.doikki.videoplayer.controller.GestureVideoController;

/**
 * The controller the app puts on its VideoViews: DKPlayer's gesture controller (tap to show the
 * controls, slide to seek, change volume or brightness) with the app's own components, built in
 * code: a status layer (loading, mobile data, error, end), a title bar and, for files, a bottom
 * bar with play/pause, times, seek bar and full screen. Live streams get LiveControlView instead of
 * the bottom bar.
 */
public class StandardVideoController extends GestureVideoController {

    public StandardVideoController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        // The components are views of their own; the controller has no layout.
        return 0;
    }

    public void addDefaultControlComponent(String title, boolean isLive) {
        addControlComponent(new StatusView(getContext()), new TitleView(getContext(), title));
        if (!isLive) {
            addControlComponent(new VodControlView(getContext()));
        }
    }

    /**
     * Back leaves full screen first; only in the normal view it reaches the screen.
     */
    @Override
    public boolean onBackPressed() {
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }
}
