/*
 * Stand-in for NoHttp (not served): a working replacement on OkHttp. A request whose result is
 * the body text, decoded by the Content-Type charset (UTF-8 when none is given).
 */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.io.IOException;

import okhttp3.ResponseBody;

public class StringRequest extends Request<String> {

    public StringRequest(String url) {
        this(url, RequestMethod.GET);
    }

    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    String parse(ResponseBody body) throws IOException {
        return body.string();
    }
}
