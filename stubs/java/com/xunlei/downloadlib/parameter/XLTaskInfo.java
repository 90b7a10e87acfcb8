/*
 * Stand-in for the Xunlei download engine (com.xunlei.downloadlib), which is not served: see
 * XLTaskHelper. Only the members the app reads are here.
 */
package com.xunlei.downloadlib.parameter;

/** A snapshot of one task, taken when XLTaskHelper.getTaskInfo is called. */
public class XLTaskInfo {
    /** Total size in bytes; 0 while the server has not told it. */
    public long mFileSize;
    /** Bytes written to the save path so far. */
    public long mDownloadSize;
    /** Bytes per second over the last second. */
    public long mDownloadSpeed;
    /** Always 0 here: there is no P2P engine. */
    public long mP2PSpeed;
    /** Always 0 here: there is no DCDN. */
    public long mAdditionalResDCDNSpeed;
    /** 0 connecting, 1 running, 2 finished, 3 failed, 4 stopped. */
    public int mTaskStatus;
    /** 3 when the task failed, else 0. */
    public int mQueryIndexStatus;
}
