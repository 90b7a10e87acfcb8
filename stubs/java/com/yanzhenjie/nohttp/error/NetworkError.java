/*
 * Stand-in for NoHttp (not served): a working replacement on OkHttp.
 * Raised when the server could not be reached (connection refused, no route).
 */
package com.yanzhenjie.nohttp.error;

public class NetworkError extends Exception {

    public NetworkError(String message) {
        super(message);
    }
}
