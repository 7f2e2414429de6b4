// Stand-in for Alibaba OpenIM's YWPeerSettingsModel: receive setting of one contact.
package com.alibaba.mobileim.gingko.model.settings;

public class YWPeerSettingsModel {
    private final String userId;
    private int flag;

    public YWPeerSettingsModel(String userId, int flag) {
        this.userId = userId;
        this.flag = flag;
    }

    public String getUserId() {
        return userId;
    }

    public int getFlag() {
        return flag;
    }
}
