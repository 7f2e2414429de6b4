// Stand-in for Alibaba OpenIM's AccountUtils: long IM user ids are an app-key prefix followed by the short id.
package com.alibaba.mobileim.channel.util;

public class AccountUtils {
    /** Prefixes of known app keys ("cntaobao" for Taobao, "cnhhupan" for open IM apps, ...). */
    private static final String[] PREFIXES = {"cntaobao", "cnalichn", "cnhhupan", "enaliint", "cnqnsmb"};

    public static String getPrefixFromUserId(String userId) {
        if (userId == null) return "";
        for (String p : PREFIXES) {
            if (userId.startsWith(p)) return p;
        }
        return "";
    }

    public static String getShortUserID(String userId) {
        if (userId == null) return null;
        return userId.substring(getPrefixFromUserId(userId).length());
    }

    /** Sub-accounts are written "main:sub"; the main account is the part before the colon. */
    public static String getMainAccouintId(String userId) {
        if (userId == null) return null;
        int i = userId.indexOf(':');
        return i < 0 ? userId : userId.substring(0, i);
    }

    public static boolean isAliGroupAccount(String userId) {
        return userId != null && userId.startsWith("cnalichn");
    }
}
