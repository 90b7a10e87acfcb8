package com.norrolin.kds.touping2.touping.service.manager;

import com.norrolin.kds.touping2.dlna.entity.ControlPointHolder;
import com.norrolin.kds.touping2.dlna.entity.DeviceHolder;

import org.fourthline.cling.model.types.ServiceType;

/**
 * Holds the DLNA side's state: the selected device and the control point. Nothing in the app
 * selects a DLNA device or starts a control point (the cast screen goes through the Lelink SDK),
 * so both stay null and UpnpHelper's lookups answer null.
 */
public class UpnpServiceProvider {

    /** The AV transport service, through which media is pushed to a DLNA renderer. */
    public static final ServiceType SERVICE_TYPE = new ServiceType("schemas-upnp-org", "AVTransport", 1);

    private static UpnpServiceProvider instance;
    private DeviceHolder selectedDevice;
    private ControlPointHolder controlPoint;

    public static UpnpServiceProvider getInstance() {
        if (instance == null) {
            instance = new UpnpServiceProvider();
        }
        return instance;
    }

    public DeviceHolder getSelectedDevice() {
        return selectedDevice;
    }

    public ControlPointHolder getControlPoint() {
        return controlPoint;
    }
}
