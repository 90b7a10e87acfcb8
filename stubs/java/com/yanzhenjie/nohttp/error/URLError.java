/*
 * Stand-in for NoHttp (not served): a working replacement on OkHttp.
 * Raised when the request URL does not parse.
 */
package com.yanzhenjie.nohttp.error;

public class URLError extends Exception {

    public URLError(String message) {
        super(message);
    }
}
