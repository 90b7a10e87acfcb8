package com.norrolin.kds.gongju;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    /** Deletes the folder with everything in it; true when nothing of it is left. */
    public static boolean deleteDir(String path) {
        return deleteDir(new File(path));
    }

    static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete() || !dir.exists();
    }
}
