/*
 * Static holder for screen metrics and cache paths; private constructor blocks instantiation,
 * paths start null.
 */
package com.evredor.common;

public class DeviceConf {
    public static float density;
    public static int heightDip;
    public static int screenHeight;
    public static int screenWidth;
    public static int widthDip;

    public static String cachePath = null;
    public static String cacheVideoPath = null;
    private DeviceConf() {
    }
}
