/*
 * Stand-in for the Lelink cast SDK's IBrowseListener, which is not served (see LelinkSourceSDK).
 */
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {

    int BROWSE_SUCCESS = 1;

    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
