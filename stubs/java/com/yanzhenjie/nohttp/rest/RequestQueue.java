/*
 * Stand-in for NoHttp (not served): a working replacement on OkHttp. Runs requests on a pool of
 * worker threads and delivers the listener callbacks on the main looper.
 */
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RequestQueue {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ThreadPoolExecutor executor;
    /** Requests added and not yet finished (onFinish not yet delivered). */
    private final Set<Request<?>> requests = ConcurrentHashMap.newKeySet();

    public RequestQueue(int threadPoolSize) {
        executor = new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), runnable -> {
                    Thread thread = new Thread(runnable, "NoHttp-request");
                    thread.setDaemon(true);
                    return thread;
                });
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Queues the request. On a worker it reports onStart, sends the request, then reports
     * onSucceed or onFailed and onFinish; each callback is posted to the main looper and skipped
     * if the request was cancelled by then. A stopped queue runs nothing more.
     */
    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        if (executor.isShutdown()) {
            request.cancel();
            return;
        }
        requests.add(request);
        executor.execute(() -> {
            if (request.isCanceled()) {
                requests.remove(request);
                return;
            }
            post(request, () -> listener.onStart(what));
            final Response<T> response = request.run();
            post(request, () -> {
                if (response.isSucceed()) listener.onSucceed(what, response);
                else listener.onFailed(what, response);
            });
            post(request, () -> listener.onFinish(what));
            handler.post(() -> requests.remove(request));
        });
    }

    private void post(final Request<?> request, final Runnable callback) {
        handler.post(() -> {
            if (!request.isCanceled()) callback.run();
        });
    }

    /** Cancels every request of this queue that has not finished. */
    public void cancelAll() {
        for (Request<?> request : requests) request.cancel();
        requests.clear();
    }

    /** Cancels everything and shuts the workers down; the queue takes no more requests. */
    public void stop() {
        cancelAll();
        executor.shutdown();
    }
}
