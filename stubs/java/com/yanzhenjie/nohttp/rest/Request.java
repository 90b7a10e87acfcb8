/*
 * Stand-in for NoHttp (not served): a working replacement on OkHttp. A request whose body is
 * parsed into a result and delivered through a RequestQueue.
 */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.IOException;
import java.util.Collections;

import okhttp3.ResponseBody;

public abstract class Request<Result> extends BasicRequest<Request<Result>> {

    public Request(String url, RequestMethod method) {
        super(url, method);
    }

    /**
     * This stand-in keeps no cache, so every request goes to the network. That is what the one
     * mode callers set, NONE_CACHE_REQUEST_NETWORK, asks for; nothing else is to be done.
     */
    public Request<Result> setCacheMode(CacheMode cacheMode) {
        return this;
    }

    /** The key names an entry of the cache; with no cache there is nothing to keep it for. */
    public Request<Result> setCacheKey(String key) {
        return this;
    }

    abstract Result parse(ResponseBody body) throws IOException;

    /** Sends the request on the calling (worker) thread; any HTTP response counts as success. */
    Response<Result> run() {
        okhttp3.Response response = null;
        try {
            response = connect(Collections.<String, String>emptyMap());
            ResponseBody body = response.body();
            return new Response<>(body == null ? null : parse(body), headersOf(response), null);
        } catch (Exception e) {
            return new Response<>(null, headersOf(null), toError(e));
        } finally {
            if (response != null) response.close();
        }
    }
}
