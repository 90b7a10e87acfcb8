/*
 * Looks up UPnP services and the control point through the UpnpServiceProvider singleton. It
 * returns null when no device is selected or no control point holder exists. getService searches
 * the currently selected device for a given type, while getDeviceService searches a
 * caller-supplied device for the provider's own service type.
 */
package com.norrolin.kds.touping2.common;

import android.support.annotation.Nullable;

import com.norrolin.kds.touping2.dlna.entity.ControlPointHolder;
import com.norrolin.kds.touping2.dlna.entity.DeviceHolder;
import com.norrolin.kds.touping2.touping.service.manager.UpnpServiceProvider;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;

public class UpnpHelper {
    
    
    /**
    * 获取service
    *
    */
    @Nullable
    public static Service getService(ServiceType serviceType) {
        // 获取当前设备
        DeviceHolder deviceHolder = UpnpServiceProvider.getInstance().getSelectedDevice();
        // With no selected device there is nothing to search, so callers get null instead of an
        // exception.
        if (TimeUtil2.isNull(deviceHolder)) {
            return null;
        }
        // 查询当前设备里的指定服务
        return deviceHolder.getDevice().findService(serviceType);
    }
    
    @Nullable
    public static Service getDeviceService(Device device) {
        // The device argument must be non-null; the result is null-annotated, so callers have to
        // check it.
        return device.findService(UpnpServiceProvider.SERVICE_TYPE);
    }
    
    @Nullable
    public static ControlPoint getControlPoint2() {
        ControlPointHolder holder = UpnpServiceProvider.getInstance().getControlPoint();
        // Same guard as in getService: a missing holder yields null.
        if (TimeUtil2.isNull(holder)) {
            return null;
        }
       return holder.getControlPoint();
    }
}
