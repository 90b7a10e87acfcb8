package com.norrolin.kds.download;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;

/**
 * <p>管理器。</p>
 */
public class DownloadManager {

    /**
     * A lazily created single instance, so every caller shares one download queue.
     */
    private static DownloadManager instance;
    private DownloadQueue queue;

    private DownloadManager() {
        // The queue is created once, with the instance.
        queue = NoHttp.newDownloadQueue();
    }

    public static DownloadManager getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating an instance.
        if (instance == null)
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        return instance;
    }

    /**
     * Add a download task.
     *
     * @param what     used to distinguish between a task.
     * @param request  {@link DownloadRequest}.
     * @param listener {@link DownloadListener}.
     */
    public void addRequest(int what, DownloadRequest request, DownloadListener listener) {
        queue.add(what, request, listener); //添加到下载列队，开始下载。
    }

    /**
     * Cancel a download task.
     *
     * @param sign sign of all request in the queue.
     */
    public void cancelBySign(Object sign) {
        queue.cancelBySign(sign);
    }

    /**
     * This cancels every task in the shared queue, including tasks added by other callers.
     */
    public void cancelAll(){
        queue.cancelAll();
    }
}
