package com.norrolin.kds.touping2;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * A tap on a row of the device list: the row's position and the device in it.
 */
public interface OnItemClickListener2 {
    void onItemClick(int position, LelinkServiceInfo info);
}
