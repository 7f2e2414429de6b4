/*
 * Collects the Android permission names the app checks, both singly and as fixed groups of two,
 * together with integer request codes numbered 101 to 106, one for each kind of request.
 */
package com.evredor.utils.mpermissions;

import android.Manifest;

public class PermissionConstants {

    /**
     * The final modifier fixes only the array reference; the elements of these shared arrays can
     * still be reassigned, so callers must not write into them.
     */
    public final static String[] CAMERA_AND_STORAGE_PERMISSION =
            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public final static String[] MICRO_PHONE_AND_STORAGE_PERMISSION =
            new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public final static String[] CAMERA_AND_AUDIO_PERMISSION =
            new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    public final static String CAMERA_PERMISSION = Manifest.permission.CAMERA;

    public final static String MICRO_PHONE_PERMISSION = Manifest.permission.RECORD_AUDIO;

    public final static String STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public final static String LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * Each request code is distinct, so one code identifies one permission group.
     */
    public final static int CAMERA_AND_STORAGE_REQUEST_CODE = 101;

    public final static int MICRO_PHONE_REQUEST_CODE = 102;

    public final static int STORAGE_REQUEST_CODE = 103;

    public final static int LOCATION_REQUEST_CODE = 104;

    public final static int MICRO_PHONE_AND_STORAGE_REQUEST_CODE = 105;

    public final static int CAMERA_AND_AUDIO_CODE = 106;
}
