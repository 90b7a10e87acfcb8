package com.norrolin.kds.touping2.cast.device;

/**
 * A cast device of type T, as handed to a PlaybackController.
 */
public class DeviceHolder<T> {

    private final T device;

    public DeviceHolder(T device) {
        this.device = device;
    }

    public T getDevice() {
        return device;
    }
}
