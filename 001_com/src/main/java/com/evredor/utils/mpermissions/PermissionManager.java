/*
 * Answers whether the app currently holds given permissions by passing either a fixed set from
 * PermissionConstants or a caller's array to EasyPermissions.hasPermissions, and returns that
 * answer unchanged; the methods keep no state and can be called in any order.
 */
package com.evredor.utils.mpermissions;

import android.content.Context;

public class PermissionManager {

    /**
     * 是否拥有多个基础权限
     */
    public static boolean hasBasicPermissions(Context context) {
        // Basic here means the microphone and storage pair.
        return EasyPermissions.hasPermissions(context, PermissionConstants.MICRO_PHONE_AND_STORAGE_PERMISSION);
    }

    /**
     * 是否拥有存储权限
     */
    public static boolean hasStoragePermission(Context context) {
        return EasyPermissions.hasPermissions(context, PermissionConstants.STORAGE_PERMISSION);
    }

    /**
     * 是否拥有相机权限
     */
    public static boolean hasCameraPermission(Context context) {
        // Passes the camera-and-storage pair, not the camera permission alone.
        return EasyPermissions.hasPermissions(context, PermissionConstants.CAMERA_AND_STORAGE_PERMISSION);
    }

    /**
     * 是否拥有话筒权限
     */
    public static boolean hasMicroPhonePermission(Context context) {
        return EasyPermissions.hasPermissions(context, PermissionConstants.MICRO_PHONE_PERMISSION);
    }

    /**
     * 是否拥有定位权限
     */
    public static boolean hasLocationPermission(Context context) {
        return EasyPermissions.hasPermissions(context, PermissionConstants.LOCATION_PERMISSION);
    }

    /**
     * 是否拥有摄像头和话筒权限
     */
    public static boolean hasCameraAndAudioPermission(Context context) {
        return EasyPermissions.hasPermissions(context, PermissionConstants.CAMERA_AND_AUDIO_PERMISSION);
    }

    /**
     * 是否拥有所有权限
     */
    public static boolean hasPermissions(Context context, String[] perms) {
        // The caller chooses the array, and nothing here checks it before passing it on.
        return EasyPermissions.hasPermissions(context, perms);
    }
}
