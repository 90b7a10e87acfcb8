/*
 * Stand-in for NoHttp (not served): a working replacement on OkHttp. Decides what happens to a
 * 3xx response that carries a Location header.
 */
package com.yanzhenjie.nohttp;

public interface RedirectHandler {

    /**
     * Called for a redirect that is allowed. A non-null result is sent in place of following the
     * Location header; null follows it.
     */
    BasicRequest<?> onRedirect(BasicRequest<?> request, Headers responseHeaders);

    /** True keeps the 3xx response as the result: it is delivered with its Location header. */
    boolean isDisallowedRedirect(Headers responseHeaders);
}
