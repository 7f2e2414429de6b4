// Stand-in for Alibaba OpenIM's TBSWrapper: usage statistics, which have no server here and are dropped.
package com.alibaba.mobileim.channel.util;

public class TBSWrapper {
    public static void commitTBSEvent(String page, String event) {
    }
}
