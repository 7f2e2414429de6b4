// Stand-in for Alibaba OpenIM's YWAPI: creates the kit for a user and holds the SDK's global settings.
package com.alibaba.mobileim;

import android.app.Application;

import com.alibaba.mobileim.aop.custom.YWSDKGlobalConfig;
import com.alibaba.mobileim.channel.IMChannel;

import java.util.HashMap;
import java.util.Map;

public class YWAPI {
    private static final Map<String, YWIMKit> kits = new HashMap<>();
    private static YWSDKGlobalConfig globalConfig = new YWSDKGlobalConfig(null);
    private static boolean logOutput;

    public static void init(Application application, String appKey) {
        IMChannel.setApplication(application, appKey);
        YWChannel.getInstance().setAppKey(appKey);
    }

    /** The kit for this user and app key; the same one is returned every time. */
    public static synchronized YWIMKit getIMKitInstance(String userId, String appKey) {
        String key = userId + "/" + appKey;
        YWIMKit kit = kits.get(key);
        if (kit == null) {
            kit = new YWIMKit(userId, appKey);
            kits.put(key, kit);
            WXAPI.getInstance().setCurrent(kit);
        }
        return kit;
    }

    public static void enableSDKLogOutput(boolean enable) {
        logOutput = enable;
        IMChannel.DEBUG = enable;
    }

    public static YWSDKGlobalConfig getYWSDKGlobalConfig() {
        return globalConfig;
    }

    public static void setYWSDKGlobalConfig(YWSDKGlobalConfig config) {
        if (config != null) globalConfig = config;
    }
}
