package com.norrolin.kds.player.videoplayer.player;

/**
 * The app's factory for the system MediaPlayer engine: DKPlayer's AndroidMediaPlayerFactory as it
 * is. MyAtion makes it the player factory of every VideoView.
 */
public class AndroidMediaPlayerFactory extends xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory {
}
