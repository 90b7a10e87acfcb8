package com.norrolin.kds.touping2.cast.control;

import android.support.annotation.Nullable;

/**
 * Receives playback events: start, pause, stop, state change, error, device change, position,
 * volume and loaded URL. Playback events carry an optional ConnectInfo, while error and
 * device-change events carry an optional StatusInfo.
 */
public interface PlayerCallback {
    void onPlayStarted(@Nullable CallbackData.ConnectInfo info);

    void onPlayPaused(@Nullable CallbackData.ConnectInfo info);

    void onPlayStopped(@Nullable CallbackData.ConnectInfo info);

    void onPlayStateChanged(boolean isPlaying, @Nullable CallbackData.ConnectInfo info);

    void onError(@Nullable CallbackData.StatusInfo info);

    void onDeviceChanged(@Nullable CallbackData.StatusInfo info);

    void onPositionUpdate(int position, @Nullable CallbackData.ConnectInfo info);

    void onVolumeUpdate(int volume, @Nullable CallbackData.ConnectInfo info);

    void onUrlLoaded(String url, String extra, @Nullable CallbackData.ConnectInfo info);
}
