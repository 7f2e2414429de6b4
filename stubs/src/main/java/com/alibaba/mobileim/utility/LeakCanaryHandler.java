// Stand-in for Alibaba OpenIM's LeakCanaryHandler: leak watching is a debug tool not present here.
package com.alibaba.mobileim.utility;

public class LeakCanaryHandler {
    private static final LeakCanaryHandler INSTANCE = new LeakCanaryHandler();

    public static LeakCanaryHandler getInstance() {
        return INSTANCE;
    }

    public void watch(Object o) {
    }
}
