// Stand-in for the Zhuge analytics SDK: there is no analytics server, so events and user properties are dropped.
package com.zhuge.analysis.stat;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ZhugeSDK {
    private static final ZhugeSDK INSTANCE = new ZhugeSDK();
    private final Map<String, Long> timedEvents = new HashMap<>();

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void init(Context context, String appKey, String channel) {
    }

    public void identify(Context context, String userId, Map<String, Object> properties) {
    }

    /**
     * Events are dropped in this stub, while the Zhuge SDK records them and uploads them.
     * startTrack and endTrack only store and clear a start time, and nothing is reported.
     */
    public void track(Context context, String eventName) {
    }

    public void track(Context context, String eventName, Map<String, Object> properties) {
    }

    public synchronized void startTrack(String eventName) {
        timedEvents.put(eventName, System.currentTimeMillis());
    }

    public synchronized void endTrack(String eventName, Map<String, Object> properties) {
        timedEvents.remove(eventName);
    }
}
