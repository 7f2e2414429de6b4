// Stand-in for Alibaba OpenIM's IMChannel: the application and app id the IM kit was set up with.
package com.alibaba.mobileim.channel;

import android.app.Application;

public class IMChannel {
    public static boolean DEBUG = false;
    private static Application application;
    private static String appId;

    public static void setApplication(Application app, String id) {
        application = app;
        appId = id;
    }

    public static Application getApplication() {
        return application;
    }

    public static String getAppId() {
        return appId;
    }
}
