/*
 * Stand-in for the Tencent X5 (TBS) SDK, which is not served: a working replacement on
 * android.webkit. A certificate error of the page being loaded; the app only passes it on, so it
 * has no members here.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
