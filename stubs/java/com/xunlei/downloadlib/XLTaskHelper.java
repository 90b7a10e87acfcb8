/*
 * Stand-in for the Xunlei download engine (com.xunlei.downloadlib), which is not served. Only the
 * members the app calls are here, written from the app's calls.
 *
 * What it does here: http(s) and ftp links are downloaded for real (java.net.URLConnection, one
 * background thread a task) into the save path, and getTaskInfo reports their size, bytes done,
 * speed and status. There is no P2P engine here, so tasks that need peers (magnet links, files of
 * a torrent, ed2k links and other schemes) are created but report failure at once.
 * getTorrentInfo reads a real .torrent file (bencode) and lists its files.
 */
package com.xunlei.downloadlib;

import android.content.Context;
import android.net.Uri;

import com.xunlei.downloadlib.parameter.BtSubTaskDetail;
import com.xunlei.downloadlib.parameter.TorrentFileInfo;
import com.xunlei.downloadlib.parameter.TorrentInfo;
import com.xunlei.downloadlib.parameter.XLConstant;
import com.xunlei.downloadlib.parameter.XLTaskInfo;
import com.xunlei.downloadlib.parameter.XLTaskInfoEx;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class XLTaskHelper {

    /** Task states as XLTaskInfo.mTaskStatus reports them. */
    private static final int STATUS_CONNECTING = 0;
    private static final int STATUS_RUNNING = 1;
    private static final int STATUS_SUCCESS = 2;
    private static final int STATUS_FAILED = 3;
    private static final int STATUS_STOPPED = 4;

    private static volatile XLTaskHelper instance;
    private static final Map<Long, Task> TASKS = new ConcurrentHashMap<>();
    /** The app reads ids below 2 as failure, so ids count up from 2. */
    private static final AtomicLong NEXT_ID = new AtomicLong(2);

    public static void init(Context context) {
        XLDownloadManager.getInstance().init();
    }

    public static XLTaskHelper instance(Context context) {
        if (instance == null) {
            synchronized (XLTaskHelper.class) {
                if (instance == null) {
                    instance = new XLTaskHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Adds a task for a direct link, saved as savePath + fileName (getFileName(url) when fileName
     * is null). Returns the task id, or -1 while the engine is not running.
     */
    public long addThunderTask(String url, String savePath, String fileName) {
        if (!running()) {
            return -1;
        }
        String name = fileName != null ? fileName : getFileName(url);
        Task task = newTask(savePath, name);
        String scheme = Uri.parse(url).getScheme();
        scheme = scheme == null ? "" : scheme.toLowerCase(Locale.ROOT);
        if (scheme.equals("http") || scheme.equals("https") || scheme.equals("ftp")) {
            task.start(url);
        } else {
            // ed2k and the like need peers.
            task.status = STATUS_FAILED;
        }
        return task.id;
    }

    /**
     * Adds a task that fetches a magnet link's .torrent into savePath + fileName. Fetching it needs
     * peers, so the task fails. Returns -1 while the engine is not running.
     */
    public long addMagentTask(String url, String savePath, String fileName) {
        if (!running()) {
            return -1;
        }
        Task task = newTask(savePath, fileName);
        task.status = STATUS_FAILED;
        return task.id;
    }

    /**
     * Adds a task for the file at index (TorrentFileInfo.mFileIndex) of the .torrent at
     * torrentPath, saved under savePath. Its data comes from peers, so the task fails. Returns -1
     * while the engine is not running, or when the torrent has no such file.
     */
    public long addTorrentTask(String torrentPath, String savePath, int index) {
        if (!running()) {
            return -1;
        }
        for (TorrentFileInfo info : getTorrentInfo(torrentPath).mSubFileInfo) {
            if (info.mFileIndex == index) {
                String path = info.mSubPath.equals("") ? info.mFileName : info.mSubPath + "/" + info.mFileName;
                Task task = newTask(savePath, path);
                task.fileSize = info.mFileSize;
                task.status = STATUS_FAILED;
                return task.id;
            }
        }
        return -1;
    }

    /** The task's state now. An unknown id (also -1) reads as a failed task. The type is not used. */
    public XLTaskInfo getTaskInfo(long taskId, int type) {
        XLTaskInfo info = new XLTaskInfo();
        Task task = TASKS.get(taskId);
        if (task == null) {
            info.mTaskStatus = STATUS_FAILED;
            info.mQueryIndexStatus = STATUS_FAILED;
            return info;
        }
        info.mTaskStatus = task.status;
        info.mQueryIndexStatus = task.status == STATUS_FAILED ? STATUS_FAILED : 0;
        info.mDownloadSize = task.downloadSize;
        info.mFileSize = task.fileSize;
        info.mDownloadSpeed = task.speed();
        return info;
    }

    public XLTaskInfoEx getTaskInfoex(long taskId) {
        XLTaskInfoEx info = new XLTaskInfoEx();
        Task task = TASKS.get(taskId);
        if (task != null && task.serverAnswered) {
            if (task.status == STATUS_FAILED) {
                info.mP2sAbandonTotal = 1;
            } else {
                info.mP2sUsedTotal = 1;
            }
        }
        return info;
    }

    /** The file at index of a torrent task; its state is the task's state. */
    public BtSubTaskDetail getBtSubTaskInfo(long taskId, int index) {
        BtSubTaskDetail detail = new BtSubTaskDetail();
        detail.mTaskInfo = getTaskInfo(taskId, 0);
        return detail;
    }

    /** Stops the task; what it has written stays. */
    public void stopTask(long taskId) {
        Task task = TASKS.get(taskId);
        if (task != null) {
            task.stop();
        }
    }

    /** Stops and forgets the task and deletes its file from savePath. */
    public void deleteTask(long taskId, String savePath) {
        Task task = TASKS.remove(taskId);
        if (task != null) {
            task.stop();
            new File(savePath, task.relativeName).delete();
        }
    }

    /** A URL players can open for a file on this device. */
    public String getLoclUrl(String path) {
        return Uri.fromFile(new File(path)).toString();
    }

    /**
     * The name a link is saved under: the file name of an ed2k link, otherwise the last segment of
     * the link's path (decoded), or its host when the path is empty.
     */
    public String getFileName(String url) {
        if (url.toLowerCase(Locale.ROOT).startsWith("ed2k://")) {
            // ed2k://|file|<name>|<size>|<hash>|/
            String[] parts = url.split("\\|");
            if (parts.length > 2 && parts[1].equals("file")) {
                return Uri.decode(parts[2]);
            }
        }
        Uri uri = Uri.parse(url);
        String name = uri.getLastPathSegment();
        if (name == null || name.equals("")) {
            name = uri.getHost();
        }
        return name == null ? url : name;
    }

    /** Reads the .torrent at path. A file that is missing or not a torrent gives no files. */
    public TorrentInfo getTorrentInfo(String path) {
        TorrentInfo result = new TorrentInfo();
        List<TorrentFileInfo> files = new ArrayList<>();
        try {
            Object root = new Bencode(Files.readAllBytes(new File(path).toPath())).next();
            Map<?, ?> torrent = (Map<?, ?>) root;
            Map<?, ?> info = (Map<?, ?>) torrent.get("info");
            Charset charset = StandardCharsets.UTF_8;
            if (torrent.get("encoding") instanceof byte[]) {
                String encoding = new String((byte[]) torrent.get("encoding"), StandardCharsets.US_ASCII);
                if (Charset.isSupported(encoding)) {
                    charset = Charset.forName(encoding);
                }
            }
            if (info.get("files") instanceof List) {
                List<?> list = (List<?>) info.get("files");
                for (int i = 0; i < list.size(); i++) {
                    Map<?, ?> file = (Map<?, ?>) list.get(i);
                    boolean utf8 = file.get("path.utf-8") instanceof List;
                    List<?> parts = (List<?>) file.get(utf8 ? "path.utf-8" : "path");
                    StringBuilder subPath = new StringBuilder();
                    for (int j = 0; j < parts.size() - 1; j++) {
                        if (j > 0) {
                            subPath.append('/');
                        }
                        subPath.append(new String((byte[]) parts.get(j), utf8 ? StandardCharsets.UTF_8 : charset));
                    }
                    String name = new String((byte[]) parts.get(parts.size() - 1), utf8 ? StandardCharsets.UTF_8 : charset);
                    byte[] attr = (byte[]) file.get("attr");
                    // Padding files (attribute "p") only align pieces; they are not listed.
                    if ((attr != null && new String(attr, StandardCharsets.US_ASCII).contains("p"))
                            || name.startsWith("_____padding_file_")) {
                        continue;
                    }
                    files.add(fileInfo(name, (Long) file.get("length"), i, files.size(), subPath.toString()));
                }
            } else {
                boolean utf8 = info.get("name.utf-8") instanceof byte[];
                String name = new String((byte[]) info.get(utf8 ? "name.utf-8" : "name"), utf8 ? StandardCharsets.UTF_8 : charset);
                files.add(fileInfo(name, (Long) info.get("length"), 0, 0, ""));
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            files.clear();
        }
        result.mSubFileInfo = files.toArray(new TorrentFileInfo[0]);
        result.mFileCount = result.mSubFileInfo.length;
        return result;
    }

    static void dropAllTasks() {
        for (Task task : TASKS.values()) {
            task.stop();
        }
        TASKS.clear();
    }

    private static boolean running() {
        return XLDownloadManager.getInstance().getManagerStatus() == XLConstant.XLManagerStatus.MANAGER_RUNNING;
    }

    private static Task newTask(String savePath, String name) {
        Task task = new Task(NEXT_ID.getAndIncrement(), savePath, name);
        TASKS.put(task.id, task);
        return task;
    }

    private static TorrentFileInfo fileInfo(String name, Long size, int index, int realIndex, String subPath) {
        TorrentFileInfo info = new TorrentFileInfo();
        info.mFileName = name;
        info.mFileSize = size == null ? 0 : size;
        info.mFileIndex = index;
        info.mRealIndex = realIndex;
        info.mSubPath = subPath;
        return info;
    }

    /** One download: a link fetched into a file by its own thread. */
    private static final class Task implements Runnable {
        final long id;
        final File file;
        /** The file's name relative to the save path it was added with. */
        final String relativeName;
        volatile int status = STATUS_CONNECTING;
        volatile long fileSize;
        volatile long downloadSize;
        volatile boolean serverAnswered;
        volatile boolean stopped;
        private String url;
        private long sampleTime;
        private long sampleBytes;
        private long lastSpeed;

        Task(long id, String savePath, String name) {
            this.id = id;
            this.file = new File(savePath, name);
            this.relativeName = name;
            this.sampleTime = System.currentTimeMillis();
        }

        void start(String url) {
            this.url = url;
            Thread thread = new Thread(this, "XLTask-" + id);
            thread.setDaemon(true);
            thread.start();
        }

        void stop() {
            stopped = true;
            if (status == STATUS_CONNECTING || status == STATUS_RUNNING) {
                status = STATUS_STOPPED;
            }
        }

        /** Bytes per second since the last reading, taken at most once a second. */
        synchronized long speed() {
            if (status != STATUS_RUNNING) {
                return 0;
            }
            long now = System.currentTimeMillis();
            if (now - sampleTime >= 1000) {
                long bytes = downloadSize;
                lastSpeed = (bytes - sampleBytes) * 1000 / (now - sampleTime);
                sampleTime = now;
                sampleBytes = bytes;
            }
            return lastSpeed;
        }

        @Override
        public void run() {
            URLConnection connection = null;
            try {
                connection = new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                if (connection instanceof HttpURLConnection) {
                    int code = ((HttpURLConnection) connection).getResponseCode();
                    serverAnswered = true;
                    if (code >= 400) {
                        throw new IOException("HTTP " + code + " for " + url);
                    }
                } else {
                    connection.connect();
                    serverAnswered = true;
                }
                fileSize = Math.max(connection.getContentLengthLong(), 0);
                if (stopped) {
                    return;
                }
                status = STATUS_RUNNING;
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                byte[] buffer = new byte[64 * 1024];
                // Unbuffered, so every byte counted in downloadSize is already in the file.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while (!stopped && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        downloadSize += n;
                    }
                }
                if (stopped) {
                    return;
                }
                if (fileSize > 0 && downloadSize < fileSize) {
                    throw new IOException("connection closed after " + downloadSize + " of " + fileSize + " bytes");
                }
                fileSize = downloadSize;
                status = STATUS_SUCCESS;
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                if (!stopped) {
                    status = STATUS_FAILED;
                }
            } finally {
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
            }
        }
    }

    /** Reads bencode: byte strings as byte[], integers as Long, lists and dictionaries. */
    private static final class Bencode {
        private final byte[] data;
        private int pos;

        Bencode(byte[] data) {
            this.data = data;
        }

        Object next() {
            byte c = data[pos];
            if (c == 'i') {
                pos++;
                int end = indexOf('e');
                long value = Long.parseLong(new String(data, pos, end - pos, StandardCharsets.US_ASCII));
                pos = end + 1;
                return value;
            }
            if (c == 'l') {
                pos++;
                List<Object> list = new ArrayList<>();
                while (data[pos] != 'e') {
                    list.add(next());
                }
                pos++;
                return list;
            }
            if (c == 'd') {
                pos++;
                Map<String, Object> map = new LinkedHashMap<>();
                while (data[pos] != 'e') {
                    String key = new String((byte[]) next(), StandardCharsets.UTF_8);
                    map.put(key, next());
                }
                pos++;
                return map;
            }
            if (c >= '0' && c <= '9') {
                int colon = indexOf(':');
                int length = Integer.parseInt(new String(data, pos, colon - pos, StandardCharsets.US_ASCII));
                pos = colon + 1;
                if (length < 0 || pos + length > data.length) {
                    throw new IllegalArgumentException("string runs past the end at byte " + pos);
                }
                byte[] value = Arrays.copyOfRange(data, pos, pos + length);
                pos += length;
                return value;
            }
            throw new IllegalArgumentException("not bencode at byte " + pos);
        }

        private int indexOf(char c) {
            for (int i = pos; i < data.length; i++) {
                if (data[i] == c) {
                    return i;
                }
            }
            throw new IllegalArgumentException("no '" + c + "' after byte " + pos);
        }
    }
}
