/*
 * Stand-in for NoHttp (not served): a working replacement on OkHttp. Callbacks of a queued
 * request, all on the main looper: onStart, then onSucceed or onFailed, then onFinish.
 */
package com.yanzhenjie.nohttp.rest;

public interface OnResponseListener<T> {

    void onStart(int what);

    /** Any HTTP response, whatever its status code (a disallowed redirect arrives here too). */
    void onSucceed(int what, Response<T> response);

    /** No HTTP response: the connection or the read failed. */
    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
