// Stand-in for Alibaba OpenIM's RequestPermissionUtil: answers onSuccess when the permissions are
// granted, else asks for them and answers onError.
package com.alibaba.wxlib.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class RequestPermissionUtil {
    private static final int REQUEST_CODE = 0x7702;

    private static void request(Context context, com.alibaba.mobileim.channel.event.IWxCallback callback, String... permissions) {
        for (String p : permissions) {
            if (context == null || ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                if (context instanceof Activity) ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CODE);
                if (callback != null) callback.onError(REQUEST_CODE, "permission not granted: " + p);
                return;
            }
        }
        if (callback != null) callback.onSuccess();
    }

    public static void requestSDCardAndRecordPermission(Context context, com.alibaba.mobileim.channel.event.IWxCallback callback) {
        request(context, callback, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    public static void requestCameraPermission(Fragment fragment, com.alibaba.mobileim.channel.event.IWxCallback callback) {
        request(fragment.getActivity(), callback, Manifest.permission.CAMERA);
    }

    public static void requestReadSdCardPermission(Fragment fragment, com.alibaba.mobileim.channel.event.IWxCallback callback) {
        request(fragment.getActivity(), callback, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestSDCardCameraAndRecordPermission(Fragment fragment, com.alibaba.mobileim.channel.event.IWxCallback callback) {
        request(fragment.getActivity(), callback, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }
}
