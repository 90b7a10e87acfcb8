/*
 * Stand-in for the Tencent X5 (TBS) SDK, which is not served: a working replacement on
 * android.webkit. What an X5 web view tells its client; com.tencent.smtt.sdk.WebView hands each
 * android.webkit callback on to it. The defaults do what android.webkit does. Only the members
 * the app calls or overrides are here.
 */
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

public class WebViewClient {

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    /**
     * By default a page with a bad certificate is not loaded.
     */
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    /**
     * By default the web view loads the link itself.
     */
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
