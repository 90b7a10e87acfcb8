/*
 * Stand-in for the Lelink cast SDK (com.hpplay.sdk.source), which is not served: a plain stand-in.
 * A TV is a device and is not rebuilt here: the stand-in searches no network and finds no device
 * by itself. A browse lists exactly the devices a caller has handed it through addDevice, and
 * startPlayMedia records what is pushed to each of those devices, readable through getPushed.
 * Answers reach the app on the main thread. Only the members the app calls are here, besides
 * addDevice, removeDevice and getPushed, through which a caller (a test) plays the TV's part.
 */
package com.hpplay.sdk.source.api;

import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LelinkSourceSDK {

    private static final LelinkSourceSDK instance = new LelinkSourceSDK();

    /** Each device handed in, with what has been pushed to it, oldest first. */
    private final Map<LelinkServiceInfo, List<LelinkPlayerInfo>> devices = new LinkedHashMap<>();
    private IBrowseListener browseListener;
    private boolean browsing;

    public static LelinkSourceSDK getInstance() {
        return instance;
    }

    public synchronized LelinkSourceSDK setBrowseResultListener(IBrowseListener listener) {
        this.browseListener = listener;
        return this;
    }

    public synchronized void startBrowse() {
        browsing = true;
        reportDevices();
    }

    public synchronized void stopBrowse() {
        browsing = false;
    }

    /** Pushes the media to info's device; a device that was not handed in receives nothing. */
    public synchronized void startPlayMedia(LelinkPlayerInfo info) {
        List<LelinkPlayerInfo> pushed = devices.get(info.getLelinkServiceInfo());
        if (pushed != null) {
            pushed.add(info);
        }
    }

    /** Hands a device to the stand-in; a browse running now lists it at once. */
    public synchronized void addDevice(LelinkServiceInfo device) {
        if (!devices.containsKey(device)) {
            devices.put(device, new ArrayList<LelinkPlayerInfo>());
        }
        if (browsing) {
            reportDevices();
        }
    }

    /** Takes a device away again, with what was pushed to it. */
    public synchronized void removeDevice(LelinkServiceInfo device) {
        devices.remove(device);
        if (browsing) {
            reportDevices();
        }
    }

    /** What has been pushed to the device, oldest first; empty for a device not handed in. */
    public synchronized List<LelinkPlayerInfo> getPushed(LelinkServiceInfo device) {
        List<LelinkPlayerInfo> pushed = devices.get(device);
        return pushed == null ? new ArrayList<LelinkPlayerInfo>() : new ArrayList<>(pushed);
    }

    private void reportDevices() {
        final IBrowseListener listener = browseListener;
        if (listener == null) {
            return;
        }
        final List<LelinkServiceInfo> found = new ArrayList<>(devices.keySet());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onBrowse(IBrowseListener.BROWSE_SUCCESS, found);
            }
        });
    }
}
