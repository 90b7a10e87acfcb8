/*
 * Stand-in for the Xunlei download engine (com.xunlei.downloadlib), which is not served: see
 * XLTaskHelper. Only the members the app reads are here.
 */
package com.xunlei.downloadlib.parameter;

/** One file of a torrent task. */
public class BtSubTaskDetail {
    public XLTaskInfo mTaskInfo;
}
