package com.norrolin.kds.player.videoplayer.util;

import xyz.doikki.videoplayer.player.PlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Player helpers.
 */
public class Utils {

    /**
     * The factory that new VideoViews take their engine from: the one in DKPlayer's current config.
     */
    public static PlayerFactory getCurrentPlayerFactory() {
        return VideoViewManager.getConfig().mPlayerFactory;
    }
}
