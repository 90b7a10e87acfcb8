/*
 * Stand-in for the Xunlei download engine (com.xunlei.downloadlib), which is not served: see
 * XLTaskHelper. Only the members the app uses are here.
 */
package com.xunlei.downloadlib.parameter;

public class XLConstant {

    /** Whether the engine has been set up (XLTaskHelper.init) or shut down (uninit). */
    public enum XLManagerStatus {
        MANAGER_UNINIT,
        MANAGER_RUNNING
    }
}
