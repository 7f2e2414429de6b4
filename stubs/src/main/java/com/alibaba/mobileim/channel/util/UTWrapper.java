// Stand-in for Alibaba OpenIM's UTWrapper: user tracking, which has no server here and is dropped.
package com.alibaba.mobileim.channel.util;

import java.util.Map;

public class UTWrapper {
    public static void commitCustomUTEvent(int eventId, String page, long duration, Map<String, String> params, String arg) {
    }

    public static void commitCustomUTEvent(String page, int eventId, boolean flag, String arg1, String arg2, String arg3, String arg4) {
    }
}
