/*
 * Stand-in for the Xunlei download engine (com.xunlei.downloadlib), which is not served: see
 * XLTaskHelper. Only the members the app reads are here.
 */
package com.xunlei.downloadlib.parameter;

/**
 * Source counts of one task. P2P sources never exist here; a direct link counts as one server
 * (P2S) source once its server has answered.
 */
public class XLTaskInfoEx {
    public int mP2pUsedTotal;
    public int mP2pAbandonTotal;
    public int mP2sUsedTotal;
    public int mP2sAbandonTotal;
}
