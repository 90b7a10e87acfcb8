/*
 * Stand-in for NoHttp (not served): a working replacement on OkHttp. An OnResponseListener whose
 * callbacks do nothing, for callers that override only some of them.
 */
package com.yanzhenjie.nohttp.rest;

public class SimpleResponseListener<T> implements OnResponseListener<T> {

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<T> response) {
    }

    @Override
    public void onFailed(int what, Response<T> response) {
    }

    @Override
    public void onFinish(int what) {
    }
}
