/*
 * Holds process-wide cast session state: a lazily created singleton with a connected flag, plus
 * static debug, last-URL and 2000 ms timeout values.
 */
package com.norrolin.kds.touping2.cast;

public class SessionState {
    // 是否开启debug
    public static final boolean DEBUG = true;

    public static String lastUrl = "";
    public static final long timeoutMillis = 2 * 1000;

    private static SessionState instance;
    private boolean connected;

    public static SessionState getInstance() {
        if (instance == null){
            instance = new SessionState();
        }
        return instance;
    }

    public boolean getConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
