/*
 * Stand-in for NoHttp (com.yanzhenjie.nohttp), which is not served: a working replacement that
 * hands every request on to OkHttp 3.12. Only the members the app calls are here.
 */
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class NoHttp {

    /**
     * One client for every queue. Redirects are followed by BasicRequest itself, hop by hop, so
     * each hop goes through {@link #rewriteUrl(String)} and a RedirectHandler can refuse it.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .followRedirects(false)
            .followSslRedirects(false)
            .build();

    private NoHttp() {
    }

    /**
     * Called once by the application. This stand-in keeps no disk cache and no cookie store, so
     * it needs nothing from the context: the queues work with or without this call.
     */
    public static void initialize(Context context) {
    }

    /** A started queue of three workers; results reach the listeners on the main looper. */
    public static RequestQueue newRequestQueue() {
        return new RequestQueue(3);
    }

    /** A started download queue of three workers; callbacks arrive on the main looper. */
    public static DownloadQueue newDownloadQueue() {
        return new DownloadQueue(3);
    }

    static OkHttpClient client() {
        return CLIENT;
    }

    /**
     * Local server setting. When the system property {@code kds.server} is set (for example
     * {@code http://127.0.0.1:8089/}, ending in '/'), a URL whose host is not 127.0.0.1 or
     * localhost becomes {@code ${kds.server}ext/HOST/PATH?QUERY} (HOST without port, PATH without
     * its leading '/'). Without the property, or for a URL that does not parse, the URL is
     * returned unchanged.
     */
    public static String rewriteUrl(String url) {
        String server = System.getProperty("kds.server");
        if (server == null || server.isEmpty() || url == null) return url;
        HttpUrl parsed = HttpUrl.parse(url.trim());
        if (parsed == null) return url;
        String host = parsed.host();
        if (host.equals("127.0.0.1") || host.equalsIgnoreCase("localhost") || host.equals("::1")) {
            return url;
        }
        String query = parsed.encodedQuery();
        return server + "ext/" + host + "/" + parsed.encodedPath().substring(1)
                + (query == null ? "" : "?" + query);
    }
}
