package com.evredor.view.feed.tools;

import android.text.TextUtils;

public class FeedUtils {

    /**
     * unicode字符串转换中文字符串
     * @param  unicodeStr unicode字符串
     * @return 返回中文字符串
     */
    public static String unicode2String(String unicodeStr) {
        StringBuffer sb = new StringBuffer();
        String str[] = unicodeStr.split("\\\\u");
        for (int i = 1; i < str.length; i++) {
            sb.append((char) Integer.parseInt(str[i], 16));
        }
        return sb.toString();
    }

    /**
     * 中文字符串转换Unicode字符串
     * @param  chinaStr 中文字符串
     * @return 返回Unicode字符串
     */
    public static String string2Unicode(String chinaStr) {
        StringBuffer unicode = new StringBuffer();
        for (int i = 0; i < chinaStr.length(); i++) {
            //转换成16进制的Unicode字节
            char c = chinaStr.charAt(i);
            // 某个字符 对应的 unicode 编码
            if (c < 256) {
                unicode.append("\\u00");
            } else {
                unicode.append("\\u");
            }
            unicode.append(Integer.toHexString(c));
        }
        return unicode.toString();
    }

    public static boolean isImageGif(String url) {
        if (!TextUtils.isEmpty(url)) {
            int dotIndex = url.lastIndexOf(".");
            if (dotIndex < 0) {
                return false;
            }
            String suffix = url.substring(dotIndex, url.length());
            // The suffix runs from the last dot to the end, and startsWith lets query text follow,
            // so "x.gif?w=1" counts as a GIF while mixed case such as ".Gif" does not.
            if (suffix.startsWith(".gif") || suffix.startsWith(".GIF")) {
                return true;
            }
        }
        return false;
    }

}
