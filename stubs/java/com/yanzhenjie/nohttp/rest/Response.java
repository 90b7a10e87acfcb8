/*
 * Stand-in for NoHttp (not served): a working replacement on OkHttp. The result of one request.
 */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;

public class Response<T> {

    private final T result;
    private final Headers headers;
    private final Exception exception;

    Response(T result, Headers headers, Exception exception) {
        this.result = result;
        this.headers = headers;
        this.exception = exception;
    }

    /** The parsed body (for a StringRequest, the body text); null for a failed request. */
    public T get() {
        return result;
    }

    public Headers getHeaders() {
        return headers;
    }

    boolean isSucceed() {
        return exception == null;
    }
}
