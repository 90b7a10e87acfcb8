/*
 * Stand-in for the Tencent X5 (TBS) SDK, which is not served: a working replacement on
 * android.webkit. A web view's request for a page, as com.tencent.smtt.sdk.WebViewClient is told
 * of it. Only the member the app calls is here.
 */
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {

    Uri getUrl();
}
