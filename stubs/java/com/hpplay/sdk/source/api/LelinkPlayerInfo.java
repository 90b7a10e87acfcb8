/*
 * Stand-in for the Lelink cast SDK's LelinkPlayerInfo, which is not served (see LelinkSourceSDK):
 * what is pushed to a device (the media's type, address and details, and the device itself). Its
 * getters let a test read what a device received.
 */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.bean.MediaAssetBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class LelinkPlayerInfo {

    public static final int TYPE_VIDEO = 1;

    private int type;
    private String url;
    private MediaAssetBean mediaAsset;
    private LelinkServiceInfo serviceInfo;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setMediaAsset(MediaAssetBean mediaAsset) {
        this.mediaAsset = mediaAsset;
    }

    public MediaAssetBean getMediaAsset() {
        return mediaAsset;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public LelinkServiceInfo getLelinkServiceInfo() {
        return serviceInfo;
    }
}
