/*
 * Forwards messages to a listener held only weakly, so pending delayed messages do not keep the
 * listener, such as an Activity, from being garbage-collected. Once the listener is gone, messages
 * are dropped.
 */
package com.norrolin.kds.ad.chuanshanjia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakMessageHandler extends Handler {

    private final WeakReference<MessageListener> listenerRef;

    public interface MessageListener {
        void onMessage(Message msg);
    }

    /**
     * Without a Looper argument, the handler binds to the calling thread's looper.
     */
    public WeakMessageHandler(MessageListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    public WeakMessageHandler(Looper looper, MessageListener listener) {
        super(looper);
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = listenerRef.get();
        if (listener != null && msg != null) {
            listener.onMessage(msg);
        }
    }
}
