// Stand-in for Alibaba OpenIM's WXConstant.
package com.alibaba.mobileim.channel.constant;

public class WXConstant {
    /** App ids IMChannel.getAppId can answer besides 2. */
    public static class APPID {
        /** An app of its own built on the open IM kit */
        public static final int APPID_OPENIM = 3;
    }
    /** Error code for "network not available", used by every failed IM call of the stand-in. */
    public static final int ERROR_NETWORK = -1;
}
