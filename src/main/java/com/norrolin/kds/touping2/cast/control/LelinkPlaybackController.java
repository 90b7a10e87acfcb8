package com.norrolin.kds.touping2.cast.control;

import android.content.Context;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.bean.MediaAssetBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.norrolin.kds.touping2.cast.SessionState;
import com.norrolin.kds.touping2.cast.device.DeviceHolder;

/**
 * The cast screen's controller: attach picks the device, play pushes a video's title and URL to
 * it through the Lelink SDK.
 */
public class LelinkPlaybackController implements PlaybackController<LelinkServiceInfo> {

    private LelinkServiceInfo device;

    @Override
    public void attach(DeviceHolder<LelinkServiceInfo> dev, Context context) {
        device = dev.getDevice();
        SessionState.getInstance().setConnected(true);
    }

    @Override
    public void detach(DeviceHolder<LelinkServiceInfo> dev, Context context) {
        if (device == dev.getDevice()) {
            destroy();
        }
    }

    @Override
    public void destroy() {
        device = null;
        SessionState.getInstance().setConnected(false);
    }

    /**
     * Pushes the video to the attached device; false when no device is attached.
     */
    public boolean play(String title, String url) {
        if (device == null) {
            return false;
        }
        MediaAssetBean asset = new MediaAssetBean();
        asset.setName(title);
        LelinkPlayerInfo info = new LelinkPlayerInfo();
        info.setType(LelinkPlayerInfo.TYPE_VIDEO);
        info.setUrl(url);
        info.setMediaAsset(asset);
        info.setLelinkServiceInfo(device);
        LelinkSourceSDK.getInstance().startPlayMedia(info);
        SessionState.lastUrl = url;
        return true;
    }
}
