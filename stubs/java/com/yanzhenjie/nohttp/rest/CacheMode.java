/*
 * Stand-in for NoHttp (not served): a working replacement on OkHttp. The cache mode callers set.
 */
package com.yanzhenjie.nohttp.rest;

public enum CacheMode {
    /** Always asks the network and keeps no cache: the only behaviour this stand-in has. */
    NONE_CACHE_REQUEST_NETWORK
}
