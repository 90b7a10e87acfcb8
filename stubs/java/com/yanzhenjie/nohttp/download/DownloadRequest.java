/*
 * Stand-in for NoHttp (not served): a working replacement on OkHttp. Streams a response body into
 * a file in the given folder, named by the Content-Disposition header or else by the last path
 * segment of the URL. The body goes to NAME.tmp first and is renamed when complete; with isRange a
 * leftover NAME.tmp is resumed with a Range request.
 */
package com.yanzhenjie.nohttp.download;

import android.os.Handler;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

public class DownloadRequest extends BasicRequest<DownloadRequest> {

    private static final Pattern FILENAME = Pattern.compile("filename\\s*=\\s*\"?([^\";]+)\"?");

    private final String url;
    private final String fileFolder;
    private final boolean isRange;
    private final boolean isDeleteOld;

    /**
     * @param isRange     resume a file left unfinished by an earlier download of the same URL.
     * @param isDeleteOld replace a finished file of the same name; if false, such a file is
     *                    reported as the result and nothing is written.
     */
    public DownloadRequest(String url, RequestMethod requestMethod, String fileFolder, boolean isRange,
                           boolean isDeleteOld) {
        super(url, requestMethod);
        this.url = url;
        this.fileFolder = fileFolder;
        this.isRange = isRange;
        this.isDeleteOld = isDeleteOld;
    }

    /** Runs the download on the calling (worker) thread, posting every callback to handler. */
    void download(final int what, final DownloadListener listener, Handler handler) {
        if (isCanceled()) {
            handler.post(() -> listener.onCancel(what));
            return;
        }
        File folder = new File(fileFolder);
        File temp = new File(folder, nameOf(url == null ? null : HttpUrl.parse(url.trim()), url) + ".tmp");
        long rangeSize = isRange && temp.exists() ? temp.length() : 0;
        Map<String, String> extra = rangeSize > 0
                ? Collections.singletonMap("Range", "bytes=" + rangeSize + "-")
                : Collections.<String, String>emptyMap();
        okhttp3.Response response = null;
        try {
            folder.mkdirs();
            response = connect(extra);
            if (response.code() >= 400) throw new IOException("HTTP " + response.code() + " for " + url);
            final boolean isResume = response.code() == 206 && rangeSize > 0;
            if (!isResume) rangeSize = 0;

            String name = null;
            String disposition = response.header("Content-Disposition");
            if (disposition != null) {
                Matcher m = FILENAME.matcher(disposition);
                if (m.find()) name = new File(m.group(1).trim()).getName();
            }
            if (name == null || name.isEmpty()) name = nameOf(response.request().url(), url);
            final File target = new File(folder, name);
            if (target.exists()) {
                if (isDeleteOld) {
                    target.delete();
                } else {
                    handler.post(() -> listener.onFinish(what, target.getAbsolutePath()));
                    return;
                }
            }

            ResponseBody body = response.body();
            long length = body == null ? -1 : body.contentLength();
            final long allCount = length < 0 ? 0 : rangeSize + length;
            final long startSize = rangeSize;
            final Headers headers = headersOf(response);
            handler.post(() -> listener.onStart(what, isResume, startSize, headers, allCount));

            long count = rangeSize;
            int lastProgress = -1;
            long windowStart = System.currentTimeMillis();
            long windowCount = count;
            long speed = 0;
            if (body != null) {
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp, isResume)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (isCanceled()) throw new IOException("Canceled");
                        out.write(buffer, 0, read);
                        count += read;
                        long now = System.currentTimeMillis();
                        boolean windowDone = now - windowStart >= 1000;
                        if (windowDone) {
                            speed = (count - windowCount) * 1000 / (now - windowStart);
                            windowStart = now;
                            windowCount = count;
                        }
                        int progress = allCount > 0 ? (int) (count * 100 / allCount) : 0;
                        if (progress != lastProgress || windowDone) {
                            lastProgress = progress;
                            final int p = progress;
                            final long c = count;
                            final long s = speed;
                            handler.post(() -> listener.onProgress(what, p, c, s));
                        }
                    }
                }
            }
            if (isCanceled()) throw new IOException("Canceled");
            if (!temp.renameTo(target)) throw new IOException("Cannot rename " + temp + " to " + target);
            handler.post(() -> listener.onFinish(what, target.getAbsolutePath()));
        } catch (Exception e) {
            if (isCanceled()) {
                handler.post(() -> listener.onCancel(what));
            } else {
                final Exception error = toError(e);
                handler.post(() -> listener.onDownloadError(what, error));
            }
        } finally {
            if (response != null) response.close();
        }
    }

    /** The last non-empty path segment of httpUrl, or the hash of url when there is none. */
    private static String nameOf(HttpUrl httpUrl, String url) {
        if (httpUrl != null) {
            List<String> segments = httpUrl.pathSegments();
            for (int i = segments.size() - 1; i >= 0; i--) {
                String segment = new File(segments.get(i)).getName();
                if (!segment.isEmpty()) return segment;
            }
        }
        return Integer.toHexString(String.valueOf(url).hashCode());
    }
}
