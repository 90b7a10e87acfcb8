/*
 * Copies a tree of app assets to external storage on a background thread and reports the outcome
 * through a Callback on the main thread. It also holds two static helpers: one compares Lelink
 * service infos and one produces random hex colour strings. copyAssetsAsync starts the thread,
 * copyRecursive walks the assets and records the outcome in the shared copied and errorMessage
 * fields, and the main-looper handler turns the resulting message into onSuccess or onError. A
 * callback set after the result message is handled never hears of it.
 */
package com.norrolin.kds.touping2.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.hpplay.common.utils.LeLog;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Random;

public class AssetsCopier {
    private static final String TAG = "AssetsUtil";
    private static final int MSG_SUCCESS = 1;
    private static final int MSG_FAILURE = 0;
    /**
     * Lazily created singleton: the context from the first call is kept, and contexts passed on
     * later calls are ignored.
     */
    private static AssetsCopier instance;
    private Context context;
    /**
     * Bound to the main looper, so callback methods run on the UI thread whichever thread sends
     * the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (callback == null) {
                return;
            }
            if (msg.what == MSG_SUCCESS) {
                callback.onSuccess();
            }
            if (msg.what == MSG_FAILURE) {
                callback.onError(msg.obj.toString());
            }
        }
    };
    /**
     * Outcome of the latest copy step. Each recursive call overwrites it, so after a directory
     * walk it is true only if every entry copied.
     */
    private volatile boolean copied;
    private String errorMessage;
    private Callback callback;

    private AssetsCopier(Context context) {
        this.context = context;
    }

    public static AssetsCopier getInstance(Context context) {
        if (instance == null) {
            instance = new AssetsCopier(context);
        }
        return instance;
    }

    /**
     * Returns this so setCallback can be chained after starting the copy; the callback is read
     * only when the result message is handled on the main thread.
     */
    public AssetsCopier copyAssetsAsync(final String src, final String dst) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                copyRecursive(context, src, dst);
                if (copied) {
                    handler.obtainMessage(MSG_SUCCESS).sendToTarget();
                } else {
                    handler.obtainMessage(MSG_FAILURE, errorMessage).sendToTarget();
                }
            }
        }).start();
        return this;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Tells files from directories by listing src: a non-empty listing is treated as a directory,
     * and an empty listing as a single file to open.
     */
    private void copyRecursive(Context context, String src, String dst) {
        try {
            String[] fileNames = context.getAssets().list(src);//获取assets目录下的所有文件及目录名
            if (fileNames.length > 0) {//如果是目录
                // dst is relative to the external storage root, and the directory is created with
                // any missing parents before its children are written.
                File file = new File(Environment.getExternalStorageDirectory(), dst);
                if (!file.exists()) {
                    file.mkdirs();
                }
                for (String fileName : fileNames) {
                    // With an empty src (the assets root), child paths are the bare names, so no
                    // leading separator appears; for example, name "a" gives "a" under root but
                    // "web/a" under src "web".
                    if (!src.equals("")) {
                        copyRecursive(context, src + File.separator + fileName, dst + File.separator + fileName);
                    } else {
                        copyRecursive(context, fileName, dst + File.separator + fileName);
                    }
                    // Stops at the first failed child, so copied stays false and errorMessage
                    // keeps that child's error.
                    if (!copied) {
                        return;
                    }
                }

            } else {//如果是文件
                File file = new File(Environment.getExternalStorageDirectory(), dst);
                InputStream is = context.getAssets().open(src);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    // Copies in 1 KB chunks until read returns -1 at end of stream.
                    for (int count; (count = is.read(buffer)) != -1; ) {
                        fos.write(buffer, 0, count);
                    }
                    fos.flush();
                } finally {
                    // The nested finally closes the output stream even if closing the input stream
                    // throws.
                    try {
                        is.close();
                    } finally {
                        if (fos != null) {
                            fos.close();
                        }
                    }
                }
            }
            // Reached only when the file copy or the whole directory loop finishes without an
            // exception.
            copied = true;
        } catch (Exception e) {
            LogUtil.warn(TAG, e);
            errorMessage = e.getMessage();
            copied = false;
        }
    }

    public interface Callback {
        void onSuccess();

        void onError(String msg);
    }


    /**
     * Two infos match when both uids are non-null and equal; failing that, they match when both IP
     * and name are equal. A null argument or any exception during the comparison gives false.
     */
    public static boolean isSameService(LelinkServiceInfo last, LelinkServiceInfo service) {
        if (last == null || service == null) {
            return false;
        }
        try {
            if(service.getUid() != null && last.getUid() != null && TextUtils.equals(service.getUid(), last.getUid())){
                return true;
            }
            return TextUtils.equals(service.getIp(), last.getIp())
                    && TextUtils.equals(service.getName(), last.getName());
        } catch (Exception e) {
            LeLog.w( TAG, e);
        }
        return false;
    }

    /**
     * Each channel from 0 to 255 is written as uppercase hex padded to two digits; for example,
     * 10, 255, 0 gives "#0AFF00".
     */
    public static String generateRandomColor() {
        Random r = new Random();
        int red = r.nextInt(256);
        int green = r.nextInt(256);
        int blue = r.nextInt(256);

        String rs = Integer.toHexString(red).toUpperCase();
        String gs = Integer.toHexString(green).toUpperCase();
        String bs = Integer.toHexString(blue).toUpperCase();

        if (rs.length() == 1) {
            rs = "0" + rs;
        }
        if (gs.length() == 1) {
            gs = "0" + gs;
        }
        if (bs.length() == 1) {
            bs = "0" + bs;
        }

        return "#" + rs + gs + bs;
    }
}
