// Stand-in for Alibaba OpenIM's YWContactFactory.
package com.alibaba.mobileim.contact;

public class YWContactFactory {
    public static YWAppContactImpl createAPPContactImpl(String userId, String appKey) {
        return new YWAppContactImpl(userId, appKey);
    }
}
