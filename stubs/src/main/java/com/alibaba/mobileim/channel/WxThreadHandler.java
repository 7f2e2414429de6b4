// Stand-in for Alibaba OpenIM's WxThreadHandler: a handler on a background thread.
package com.alibaba.mobileim.channel;

import android.os.Handler;
import android.os.HandlerThread;

public class WxThreadHandler {
    private static WxThreadHandler instance;
    private final Handler handler;

    private WxThreadHandler() {
        HandlerThread t = new HandlerThread("WxThreadHandler");
        t.start();
        handler = new Handler(t.getLooper());
    }

    public static synchronized WxThreadHandler getInstance() {
        if (instance == null) instance = new WxThreadHandler();
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }
}
