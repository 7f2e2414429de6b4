package com.evredor.bean.event;

public class ReadingDoneEvent {
    private String groupId;
    private String groupid;

    public ReadingDoneEvent(String groupId, String groupid) {
        this.groupId = groupId;
        this.groupid = groupid;
    }

    public String getGroupId() {
        return groupId;
    }
}
