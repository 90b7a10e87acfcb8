/*
 * Stand-in for the Xunlei download engine (com.xunlei.downloadlib), which is not served: see
 * XLTaskHelper. Only the members the app calls are here.
 */
package com.xunlei.downloadlib;

import com.xunlei.downloadlib.parameter.XLConstant;

/** The engine's on/off state. Tasks can only be added while it is running. */
public class XLDownloadManager {
    private static final XLDownloadManager INSTANCE = new XLDownloadManager();

    private volatile XLConstant.XLManagerStatus status = XLConstant.XLManagerStatus.MANAGER_UNINIT;

    public static XLDownloadManager getInstance() {
        return INSTANCE;
    }

    public XLConstant.XLManagerStatus getManagerStatus() {
        return status;
    }

    void init() {
        status = XLConstant.XLManagerStatus.MANAGER_RUNNING;
    }

    /** Shuts the engine down: every task is stopped and forgotten (their files stay). */
    public void uninit() {
        status = XLConstant.XLManagerStatus.MANAGER_UNINIT;
        XLTaskHelper.dropAllTasks();
    }
}
