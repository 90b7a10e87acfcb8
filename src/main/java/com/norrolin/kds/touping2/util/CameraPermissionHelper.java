/*
 * Checks camera permission and, if it is missing, asks for it, delivering the answer through a
 * PermissionCallback held in a static field. requestPermission stores the callback and decides the
 * state: on Meizu devices and API levels below 23 it tries to open the camera, otherwise it uses
 * the runtime permission check. It then either reports true at once or starts the system request.
 * The activity must forward its permission result to onRequestPermissionsResult, which re-checks
 * and reports the outcome.
 */
package com.norrolin.kds.touping2.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class CameraPermissionHelper {
    /**
     * Matched in onRequestPermissionsResult to pick out this helper's request among others.
     */
    public static final int REQUEST_CODE = 999;
    private static final String TAG = "CameraPermissionCompat";
    
    /**
     * Shared by all calls, so a newer request replaces the callback of an earlier one.
     */
    private static PermissionCallback callback;
    
    /**
     * 请求相机权限
     *
     * @return 是否获取到相机权限
     */
    public static boolean requestPermission(Context context, PermissionCallback callback) {
        CameraPermissionHelper.callback = callback;
        boolean isPermission = false;
        // check camera permission
        if (isMeizu() || Build.VERSION.SDK_INT < 23) {
            Camera localCamera = null;
            try {
                // open
                localCamera = Camera.open();
                localCamera.setParameters(localCamera.getParameters());
                isPermission = true;
            } catch (Exception e) {
                LogUtil.warn(TAG, e);
            }
            // release
            if (localCamera != null) {
                // The camera is released whether or not setting parameters succeeded, so the check
                // does not keep holding the device.
                localCamera.release();
            }
        } else {
            isPermission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        }
        // request
        if (isPermission) {
            if (CameraPermissionHelper.callback != null) {
                CameraPermissionHelper.callback.onResult(true);
            }
        } else {
            // The system request needs an Activity; with any other context type nothing is
            // requested, and this call sends no answer to the callback.
            if (context instanceof Activity)
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
        }
        // Returns the state at the time of the call; when it is false and a request was started,
        // the final answer comes later through the callback.
        return isPermission;
    }
    
    public static void onRequestPermissionsResult(Context context, int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            // The receiver is read before the argument, so the stored callback still gets the
            // result although re-checking with null clears it; only one result is delivered.
            // The application context is passed so the re-check does not request the permission again.
            if (callback != null)
                callback.onResult(requestPermission(context.getApplicationContext(), null));
        }
    }
    
    public interface PermissionCallback {
        void onResult(boolean isPermission);
    }
    
    /**
     * is meizu
     */
    private static boolean isMeizu() {
        // The brand match is case-sensitive and matches any brand containing this text.
        return Build.BRAND.contains("Meizu") ? true : false;
    }
}
