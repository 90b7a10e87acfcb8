package com.norrolin.kds.gongju;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

/**
 * One request queue shared by every screen.
 */
public class RequestManager {

    private static RequestManager instance;
    private final RequestQueue queue = NoHttp.newRequestQueue();

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        queue.add(what, request, listener);
    }

    public void cancelAll() {
        queue.cancelAll();
    }
}
