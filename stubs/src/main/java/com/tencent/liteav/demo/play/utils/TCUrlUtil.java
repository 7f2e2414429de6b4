// Stand-in for the Tencent SuperPlayer demo's TCUrlUtil: tells stream kinds apart by url.
package com.tencent.liteav.demo.play.utils;

public class TCUrlUtil {
    public static boolean isRTMPPlay(String url) {
        return url != null && url.startsWith("rtmp://");
    }

    public static boolean isFLVPlay(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://")) && url.contains(".flv");
    }
}
