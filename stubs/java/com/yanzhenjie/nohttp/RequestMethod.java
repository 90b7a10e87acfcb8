/*
 * Stand-in for NoHttp (not served): a working replacement on OkHttp. The request methods the app
 * uses.
 */
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET,
    POST
}
