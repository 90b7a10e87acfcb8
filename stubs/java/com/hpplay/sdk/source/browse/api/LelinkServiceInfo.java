/*
 * Stand-in for the Lelink cast SDK's LelinkServiceInfo, which is not served: a plain stand-in. One
 * object is one receiving device (a TV); the stand-in finds none by itself, so each one is made by
 * whoever hands it to LelinkSourceSDK.addDevice. Only the members the app calls are here.
 */
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {

    private final String uid;
    private final String name;
    private final String ip;
    private final String types;

    /** types: the protocols the device speaks, as shown in the device list. */
    public LelinkServiceInfo(String uid, String name, String ip, String types) {
        this.uid = uid;
        this.name = name;
        this.ip = ip;
        this.types = types;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public String getTypes() {
        return types;
    }
}
