/*
 * Stand-in for the Xunlei download engine (com.xunlei.downloadlib), which is not served: see
 * XLTaskHelper. Only the members the app reads are here.
 */
package com.xunlei.downloadlib.parameter;

/** What XLTaskHelper.getTorrentInfo read from a .torrent file; no files when it could not be read. */
public class TorrentInfo {
    /** The number of entries in mSubFileInfo. */
    public int mFileCount;
    public TorrentFileInfo[] mSubFileInfo = new TorrentFileInfo[0];
}
