package com.evredor.bean.event;

public class ReadingReplyEvent {
    private String groupId;
    private String group_id;

    public ReadingReplyEvent(String groupId, String group_id) {
        this.groupId = groupId;
        this.group_id = group_id;
    }

    public String getGroupId() {
        return groupId;
    }
}
