/*
 * Stand-in for NoHttp (not served): a working replacement on OkHttp. Response headers, read from
 * the OkHttp response.
 */
package com.yanzhenjie.nohttp;

public class Headers {

    private final okhttp3.Headers headers;

    Headers(okhttp3.Headers headers) {
        this.headers = headers;
    }

    /** The raw Location header, as the server sent it (may be relative); null if absent. */
    public String getLocation() {
        return headers.get("Location");
    }
}
