// Stand-in for Tencent LiteAV's TXLiveBase: keeps the licence app id; there is no player engine behind it.
package com.tencent.rtmp;

public class TXLiveBase {
    private static String appId;

    public static void setAppID(String id) {
        appId = id;
    }

    public static String getAppID() {
        return appId;
    }
}
