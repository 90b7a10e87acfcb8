/*
 * Stand-in for NoHttp (not served): a working replacement on OkHttp.
 * Raised when the host name does not resolve.
 */
package com.yanzhenjie.nohttp.error;

public class UnKnownHostError extends Exception {

    public UnKnownHostError(String message) {
        super(message);
    }
}
