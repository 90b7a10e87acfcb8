package com.norrolin.kds.touping2.dlna.entity;

import org.fourthline.cling.controlpoint.ControlPoint;

/**
 * The UPnP control point through which DLNA devices are reached.
 */
public class ControlPointHolder {

    private final ControlPoint controlPoint;

    public ControlPointHolder(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }

    public ControlPoint getControlPoint() {
        return controlPoint;
    }
}
