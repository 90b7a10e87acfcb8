package com.norrolin.kds.touping2.cast.control;

import android.content.Context;

import com.norrolin.kds.touping2.cast.device.DeviceHolder;

/**
 * Contract for a controller of type T that callers attach to a device, detach, and finally
 * destroy.
 */
public interface PlaybackController<T> {
    void attach(DeviceHolder<T> dev, Context context);

    void detach(DeviceHolder<T> dev, Context context);

    void destroy();
}
