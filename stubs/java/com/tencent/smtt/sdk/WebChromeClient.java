/*
 * Stand-in for the Tencent X5 (TBS) SDK, which is not served: a working replacement on
 * android.webkit. The page's progress and title as an X5 web view reports them;
 * com.tencent.smtt.sdk.WebView hands the android.webkit callbacks on to it. Only the members the
 * app overrides are here.
 */
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
