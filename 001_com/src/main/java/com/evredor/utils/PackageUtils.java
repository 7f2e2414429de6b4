package com.evredor.utils;

import android.content.Context;

/**
 * The app's package information.
 */
public class PackageUtils {

    /** The version name, or "" when it cannot be read. */
    public static String getAppVersionName(Context context) {
        // Forwards to SysUtils.getAppVersionName unchanged.
        return SysUtils.getAppVersionName(context);
    }
}
