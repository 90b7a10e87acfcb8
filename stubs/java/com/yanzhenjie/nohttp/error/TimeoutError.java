/*
 * Stand-in for NoHttp (not served): a working replacement on OkHttp.
 * Raised when connecting or reading timed out.
 */
package com.yanzhenjie.nohttp.error;

public class TimeoutError extends Exception {

    public TimeoutError(String message) {
        super(message);
    }
}
