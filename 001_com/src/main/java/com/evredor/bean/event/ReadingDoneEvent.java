/*
 * Carries a readingId and a groupId fixed at construction; groupId is exposed through getGroupId.
 */
package com.evredor.bean.event;

public class ReadingDoneEvent {
    private String readingId;
    private String groupId;

    public ReadingDoneEvent(String readingId, String groupId) {
        this.readingId = readingId;
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
