// Stand-in for Alibaba OpenIM's YWTribeSettingsModel: receive setting of one tribe.
package com.alibaba.mobileim.gingko.model.settings;

public class YWTribeSettingsModel {
    private final long tribeId;
    private int flag;

    public YWTribeSettingsModel(long tribeId, int flag) {
        this.tribeId = tribeId;
        this.flag = flag;
    }

    public long getTribeId() {
        return tribeId;
    }

    public int getFlag() {
        return flag;
    }
}
