// Stand-in for Alibaba OpenIM's AccountInfoTools: app key and user-id prefix of an account.
package com.alibaba.mobileim.utility;

import com.alibaba.mobileim.WXAPI;

public class AccountInfoTools {
    /** The prefix long user ids of this app key carry; open IM apps use "cnhhupan". */
    public static String getPrefix(String appKey) {
        if (appKey == null || appKey.isEmpty()) return "cntaobao";
        return "cnhhupan";
    }

    /** The app key of a prefix: the current user's for "cnhhupan", none for the others. */
    public static String getAppKey(String prefix) {
        return "cnhhupan".equals(prefix) ? WXAPI.getInstance().getCurrentUserAppkey() : "";
    }

    /** Id used for anonymous visitors. */
    public static String getAnnoyUid() {
        return "visitor";
    }
}
