// Stand-in for Alibaba OpenIM's YWChannel: the application, app id and app key the kit runs with.
package com.alibaba.mobileim;

import android.app.Application;
import android.content.res.Resources;

import com.alibaba.mobileim.channel.IMChannel;

public class YWChannel {
    private static final YWChannel INSTANCE = new YWChannel();
    private String appKey;

    public static YWChannel getInstance() {
        return INSTANCE;
    }

    public static Application getApplication() {
        return IMChannel.getApplication();
    }

    public static Resources getResources() {
        return getApplication().getResources();
    }

    /** Numeric app id: 2 for an open IM app (the only kind here), 0 when not set up. */
    public static int getAppId() {
        return IMChannel.getAppId();
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
