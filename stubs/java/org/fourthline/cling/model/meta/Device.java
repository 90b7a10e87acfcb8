/*
 * Stand-in for Cling's Device, which is not served (see ControlPoint): a plain stand-in for a
 * UPnP device (a TV), not rebuilt; it is made by whoever hands it over, with the services it
 * offers, and findService looks among those.
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

public class Device {

    private final Service[] services;

    public Device(Service... services) {
        this.services = services;
    }

    public Service findService(ServiceType serviceType) {
        for (Service service : services) {
            if (service.getServiceType().equals(serviceType)) {
                return service;
            }
        }
        return null;
    }
}
