/*
 * Stand-in for the Tencent X5 (TBS) SDK, which is not served: a working replacement on
 * android.webkit. The X5 core's own extras of a web view. The android.webkit view has no X5 core,
 * so WebView.getX5WebViewExtension() gives none (null), as X5 does on the system core. Only the
 * member the app calls is here.
 */
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

public interface IX5WebViewExtension {

    Object invokeMiscMethod(String method, Bundle params);
}
