/*
 * Stand-in for NoHttp (not served): a working replacement on OkHttp. What every request has: URL,
 * method, headers, parameters, proxy, redirect handling and cancelling. connect() sends it with
 * OkHttp; the queues in .rest and .download read the result.
 */
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public abstract class BasicRequest<T extends BasicRequest> {

    private static final int MAX_REDIRECTS = 20;

    private final String url;
    private final RequestMethod method;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<String[]> params = new ArrayList<>();
    private RedirectHandler redirectHandler;
    private Proxy proxy;
    private volatile boolean canceled;
    private volatile Call call;

    public BasicRequest(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** Sets a header, replacing one of the same name. */
    public T setHeader(String key, String value) {
        headers.put(key, value);
        return self();
    }

    /** Adds a parameter: a form field for POST, a query parameter for GET. */
    public T add(String key, String value) {
        params.add(new String[]{key, value});
        return self();
    }

    public T setProxy(Proxy proxy) {
        this.proxy = proxy;
        return self();
    }

    public T setRedirectHandler(RedirectHandler redirectHandler) {
        this.redirectHandler = redirectHandler;
        return self();
    }

    /** Cancels the request: a running call is aborted and no further listener call is made. */
    public void cancel() {
        canceled = true;
        Call running = call;
        if (running != null) running.cancel();
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Sends the request and returns the final response, which the caller closes. Redirects are
     * followed here, one hop at a time, unless the RedirectHandler disallows them (then the 3xx
     * response is returned) or hands back another request to send instead. Every hop's URL goes
     * through {@link NoHttp#rewriteUrl(String)}. Failures come out mapped by {@link #toError}.
     */
    protected okhttp3.Response connect(Map<String, String> extraHeaders) throws Exception {
        try {
            BasicRequest<?> source = this;
            String target = url;
            RequestMethod currentMethod = method;
            boolean withParams = true;
            for (int hop = 0; ; hop++) {
                okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
                HttpUrl httpUrl = HttpUrl.parse(NoHttp.rewriteUrl(target == null ? "" : target.trim()));
                if (httpUrl == null) throw new URLError("The url is not valid: " + target);
                if (currentMethod == RequestMethod.POST) {
                    FormBody.Builder form = new FormBody.Builder();
                    if (withParams) for (String[] p : source.params) form.add(p[0], p[1] == null ? "" : p[1]);
                    builder.post(form.build());
                } else if (withParams && !source.params.isEmpty()) {
                    HttpUrl.Builder withQuery = httpUrl.newBuilder();
                    for (String[] p : source.params) withQuery.addQueryParameter(p[0], p[1]);
                    httpUrl = withQuery.build();
                }
                builder.url(httpUrl);
                for (Map.Entry<String, String> h : source.headers.entrySet()) builder.header(h.getKey(), h.getValue());
                for (Map.Entry<String, String> h : extraHeaders.entrySet()) builder.header(h.getKey(), h.getValue());

                OkHttpClient client = source.proxy == null ? NoHttp.client()
                        : NoHttp.client().newBuilder().proxy(source.proxy).build();
                Call current = client.newCall(builder.build());
                call = current;
                if (canceled) throw new IOException("Canceled");
                okhttp3.Response response = current.execute();

                String location = response.header("Location");
                if (!response.isRedirect() || location == null || hop >= MAX_REDIRECTS) return response;
                Headers responseHeaders = new Headers(response.headers());
                if (redirectHandler != null) {
                    if (redirectHandler.isDisallowedRedirect(responseHeaders)) return response;
                    BasicRequest<?> replacement = redirectHandler.onRedirect(this, responseHeaders);
                    if (replacement != null) {
                        response.close();
                        source = replacement;
                        target = replacement.url;
                        currentMethod = replacement.method;
                        withParams = true;
                        continue;
                    }
                }
                HttpUrl base = HttpUrl.parse(target.trim());
                HttpUrl next = base == null ? null : base.resolve(location);
                if (next == null) return response;
                response.close();
                int code = response.code();
                // 307 and 308 keep method and body; the other redirects go on as a plain GET.
                if (code != 307 && code != 308) {
                    currentMethod = RequestMethod.GET;
                    withParams = false;
                }
                target = next.toString();
            }
        } catch (Exception e) {
            throw toError(e);
        }
    }

    /** The headers of a response; empty headers for none (a failed request). */
    protected static Headers headersOf(okhttp3.Response response) {
        return new Headers(response == null ? okhttp3.Headers.of() : response.headers());
    }

    /** Maps an I/O failure to the NoHttp error type that callers test for; others pass through. */
    protected static Exception toError(Exception e) {
        Exception error;
        if (e instanceof UnknownHostException) error = new UnKnownHostError(e.getMessage());
        else if (e instanceof SocketTimeoutException) error = new TimeoutError(e.getMessage());
        else if (e instanceof ConnectException || e instanceof NoRouteToHostException)
            error = new NetworkError(e.getMessage());
        else return e;
        error.initCause(e);
        return error;
    }
}
