package com.norrolin.kds.gongju;

import android.content.Context;

import java.io.File;

/**
 * The app's cache folders: their size for the personal tab, and clearing them.
 */
public class CacheManager {

    public static String getCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return CommonUtils.formatSize(size);
    }

    public static void clearAllCache(Context context) {
        FileUtils.deleteDir(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            FileUtils.deleteDir(context.getExternalCacheDir());
        }
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }
}
