// Stand-in for Alibaba OpenIM's IMChannel: the application and app id the IM kit was set up with.
package com.alibaba.mobileim.channel;

import android.app.Application;

public class IMChannel {
    public static boolean DEBUG = false;
    private static Application application;
    private static String appKey;

    public static void setApplication(Application app, String key) {
        application = app;
        appKey = key;
    }

    public static Application getApplication() {
        return application;
    }

    /** Numeric app id: 2 once the kit is set up with an app key (the only kind here), 0 before. */
    public static int getAppId() {
        return appKey == null ? 0 : 2;
    }
}
