// Stand-in for Alibaba OpenIM's WXUtil.
package com.alibaba.mobileim.channel.util;

public class WXUtil {
    /** Gives a scheme-less "//host/..." url an http scheme; other urls and paths are returned as they are. */
    public static String checkHttpUrl(String url) {
        if (url != null && url.startsWith("//")) return "http:" + url;
        return url;
    }
}
