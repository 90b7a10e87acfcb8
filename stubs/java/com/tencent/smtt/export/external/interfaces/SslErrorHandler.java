/*
 * Stand-in for the Tencent X5 (TBS) SDK, which is not served: a working replacement on
 * android.webkit. Answers a certificate error on the page being loaded. Only the member the app
 * calls is here.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {

    /**
     * Refuses the page whose certificate failed.
     */
    void cancel();
}
