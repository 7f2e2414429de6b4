/*
 * Carries a readingId and a groupId fixed at construction; groupId is exposed through getGroupId.
 */
package com.evredor.bean.event;

public class ReadingReplyEvent {
    private String readingId;
    private String groupId;

    public ReadingReplyEvent(String readingId, String groupId) {
        this.readingId = readingId;
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
