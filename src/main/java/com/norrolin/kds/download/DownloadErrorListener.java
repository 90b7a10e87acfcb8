/*
 * Turns a failed download's exception into a short user-facing message, logs the exception, and
 * then passes the message to the subclass's showError. Subclasses supply showError and the
 * remaining DownloadListener callbacks.
 */
package com.norrolin.kds.download;

import android.content.Context;

import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;

/**
 * <p>添加任务错误提示。</p>
 */
public abstract class DownloadErrorListener implements DownloadListener {

    private Context context;

    public DownloadErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadError(int what, Exception exception) {
        // The checks run in order and the first matching type wins; any other exception gets the
        // generic unknown-error text.
        String errorMsg;
        if (exception instanceof NetworkError) {
            errorMsg = "网络不可用，请检查网络";
        } else if (exception instanceof URLError) {
            errorMsg = "Url格式错误啦";
        } else if (exception instanceof UnKnownHostError) {
            errorMsg = "没有找到Url指定的服务器";
        } else if (exception instanceof TimeoutError) {
            errorMsg = "连接服务器超时";
        } else {
            errorMsg = "发生未知异常";
        }
        Logger.e(exception);
        showError(errorMsg);
    }

    /**
     * Called once per download error with the chosen message.
     */
    public abstract void showError(String errorMsg);

}
