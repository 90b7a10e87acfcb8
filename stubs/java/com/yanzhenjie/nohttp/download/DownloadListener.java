/*
 * Stand-in for NoHttp (not served): a working replacement on OkHttp. Callbacks of a download, all
 * on the main looper.
 */
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.Headers;

public interface DownloadListener {

    void onDownloadError(int what, Exception exception);

    /**
     * The server answered. isResume: the download goes on from rangeSize bytes already in the
     * file; allCount: the full size in bytes, 0 when the server does not tell it.
     */
    void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount);

    /** progress in percent (0 while the size is unknown), fileCount bytes so far, speed in bytes/s. */
    void onProgress(int what, int progress, long fileCount, long speed);

    void onFinish(int what, String filePath);

    void onCancel(int what);
}
