/*
 * Stand-in for the Xunlei download engine (com.xunlei.downloadlib), which is not served: see
 * XLTaskHelper. Only the members the app reads are here.
 */
package com.xunlei.downloadlib.parameter;

/** One file listed in a .torrent. */
public class TorrentFileInfo {
    /** The file's name, without its folders. */
    public String mFileName;
    public long mFileSize;
    /** The file's place in the torrent's own file list (padding files included). */
    public int mFileIndex;
    /** The file's place among the listed files (padding files left out). */
    public int mRealIndex;
    /** The folders inside the torrent that hold the file, joined by "/"; "" at the root. */
    public String mSubPath;
}
