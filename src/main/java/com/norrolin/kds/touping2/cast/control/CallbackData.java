package com.norrolin.kds.touping2.cast.control;

/**
 * What a PlayerCallback is told along with an event. Nothing reads any detail from them yet, so
 * they carry none.
 */
public class CallbackData {

    /** The connection an event came through. */
    public static class ConnectInfo {
    }

    /** A status change or an error. */
    public static class StatusInfo {
    }
}
