package com.evredor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * Network state, asked of the ConnectivityManager.
 */
public class NetUtil {

    private static NetworkInfo activeNetwork(Context context) {
        // The application context, so the service lookup does not depend on the calling page.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** True when a network is connected. */
    public static boolean isNetworkOk(Context context) {
        NetworkInfo info = activeNetwork(context);
        // No active network gives false.
        return info != null && info.isConnected();
    }

    /** True when the connected network is Wi-Fi. */
    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The device's Wi-Fi IPv4 address as a dotted string, e.g. "192.168.1.5". */
    public static String getLocalIpStr(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wm == null ? 0 : wm.getConnectionInfo().getIpAddress();
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
