/*
 * One notice group: its rooms, a timestamp and a flag for whether it is the current time.
 */
package com.evredor.talklive.bean;

import java.util.List;

public class AdvanceNoticeItem {
    private boolean currentTime;
    /**
     * Starts as an empty list, so getList returns non-null unless filling the object replaces the
     * list.
     */
    private List<RoomItem> list = new java.util.ArrayList<>();
    private long timeStamp;

    public boolean isCurrentTime() {
        return currentTime;
    }

    public List<RoomItem> getList() {
        return list;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setCurrentTime(boolean currentTime) {
        this.currentTime = currentTime;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
