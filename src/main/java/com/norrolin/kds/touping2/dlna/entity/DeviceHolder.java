package com.norrolin.kds.touping2.dlna.entity;

import org.fourthline.cling.model.meta.Device;

/**
 * A DLNA (UPnP) device.
 */
public class DeviceHolder {

    private final Device device;

    public DeviceHolder(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }
}
