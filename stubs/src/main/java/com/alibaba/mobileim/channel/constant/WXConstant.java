// Stand-in for Alibaba OpenIM's WXConstant.
package com.alibaba.mobileim.channel.constant;

public class WXConstant {
    /** Key under which an app id is passed in intents and bundles. */
    public static final String APPID = "appid";
    /** Error code for "network not available", used by every failed IM call of the stand-in. */
    public static final int ERROR_NETWORK = -1;
}
