/*
 * Shows short toasts on the main thread and keeps at most one toast from this class visible by
 * cancelling the previous one before making a new one. showToast posts to a main-looper handler.
 * On API level 25 only, showCompat swaps the toast view's context for a wrapper whose window
 * manager catches exceptions from addView, so a failed window add is logged instead of thrown. The
 * static toast field is state shared by showToast, showCompat and cancel.
 */
package com.norrolin.kds.touping2.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Region;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * <pre>
 *     desc  : 吐司相关工具类
 * </pre>
 */
public final class ToastUtil {

    /**
     * Throwing here blocks instantiation even through reflection.
     */
    private ToastUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static final String TAG = "ToastUtil";

    /**
     * The toast created most recently; showToast replaces it on the main thread.
     */
    private static Toast toast;

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static final class ToastContextWrapper extends ContextWrapper {

        ToastContextWrapper(Context base) {
            super(base);
        }

        @Override
        public Object getSystemService(@NonNull final String name) {
            // Only the window service is wrapped; every other service lookup passes through to the
            // base context.
            if (Context.WINDOW_SERVICE.equals(name)) {
                return new WindowManagerWrapper((WindowManager) getBaseContext().getSystemService(name));
            }
            return super.getSystemService(name);
        }

        @Override
        public Context getApplicationContext() {
            // Returns itself so code asking for the application context still gets the wrapper and
            // its window manager.
            return this;
        }

        /**
         * Forwards every call unchanged except addView, which logs and swallows exceptions.
         */
        private static final class WindowManagerWrapper implements WindowManager {

            private final WindowManager delegate;

            private WindowManagerWrapper(@NonNull WindowManager delegate) {
                this.delegate = delegate;
            }

            @Override
            public void addView(View view, ViewGroup.LayoutParams params) {
                try {
                    delegate.addView(view, params);
                } catch (Exception e) {
                    LogUtil.warn(TAG, e);
                }
            }

            @Override
            public Display getDefaultDisplay() {
                return delegate.getDefaultDisplay();
            }

            @Override
            public void removeView(View view) {
                delegate.removeView(view);
            }

            @Override
            public void removeViewImmediate(View view) {
                delegate.removeViewImmediate(view);
            }

            @Override
            public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
                delegate.updateViewLayout(view, params);
            }

            @Override
            public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
                delegate.requestAppKeyboardShortcuts(receiver, deviceId);
            }

            @Override
            public Region getCurrentImeTouchRegion() {
                return delegate.getCurrentImeTouchRegion();
            }
        }
    }

    private static void showCompat(final Context context) {
        // N_MR1 is API level 25; other versions show the toast unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                // Reflection on the private View.mContext field; if it fails, the failure is
                // logged and the toast is shown with its original context.
                Field mContext
                        = View.class.getDeclaredField("mContext");
                mContext.setAccessible(true);
                mContext.set(toast.getView(), new ToastContextWrapper(context));
            } catch (Exception e) {
                LogUtil.warn(TAG, e);
            }
        }
        toast.show();
    }


    /**
     * 显示吐司
     *
     * @param text 文本
     */
    public static void showToast(final Context context, @NonNull final CharSequence text) {
        handler.post(new Runnable() {
            @Override
            @SuppressLint("ShowToast")
            public void run() {
                // Cancelling first lets the new toast replace the old one instead of queuing
                // behind it.
                cancel();
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                showCompat(context);
            }
        });
    }

    /**
     * 取消吐司显示
     */
    public static void cancel() {
        // Does nothing before any toast has been created.
        if (toast != null) {
            toast.cancel();
        }
    }

}
