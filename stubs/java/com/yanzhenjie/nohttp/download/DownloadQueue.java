/*
 * Stand-in for NoHttp (not served): a working replacement on OkHttp. Runs downloads on a pool of
 * worker threads; DownloadListener callbacks arrive on the main looper.
 */
package com.yanzhenjie.nohttp.download;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadQueue {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ThreadPoolExecutor executor;
    /** Downloads queued or running. */
    private final Set<DownloadRequest> requests = ConcurrentHashMap.newKeySet();

    public DownloadQueue(int threadPoolSize) {
        executor = new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), runnable -> {
                    Thread thread = new Thread(runnable, "NoHttp-download");
                    thread.setDaemon(true);
                    return thread;
                });
        executor.allowCoreThreadTimeOut(true);
    }

    public void add(final int what, final DownloadRequest request, final DownloadListener listener) {
        requests.add(request);
        executor.execute(() -> {
            try {
                request.download(what, listener, handler);
            } finally {
                requests.remove(request);
            }
        });
    }

    /**
     * Cancels the downloads of this queue whose sign is the given object. Nothing here sets a
     * separate sign, so a request's sign is the request itself. A cancelled download reports
     * onCancel and keeps its partial file for a later ranged download.
     */
    public void cancelBySign(Object sign) {
        for (DownloadRequest request : requests) {
            if (request == sign) request.cancel();
        }
    }

    /** Cancels every queued or running download of this queue. */
    public void cancelAll() {
        for (DownloadRequest request : requests) request.cancel();
    }
}
