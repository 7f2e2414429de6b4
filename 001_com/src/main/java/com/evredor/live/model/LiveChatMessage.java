/*
 * Chat entry holding text, the sender's ChatRoomUserInfo and a timestamp; the three constructors
 * differ in how the timestamp is set, and since there is no setter it stays fixed after
 * construction.
 */
package com.evredor.live.model;

import com.evredor.rongyun.message.module.ChatRoomUserInfo;

public class LiveChatMessage {
    private String content = "";
    private ChatRoomUserInfo userInfo;
    private long timeStamp;//时间戳

    /**
     * Leaves content as the empty string and timeStamp at 0, because only the other two
     * constructors assign a time.
     */
    public LiveChatMessage(ChatRoomUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public LiveChatMessage(String content, ChatRoomUserInfo userInfo) {
        this.content = content;
        this.userInfo = userInfo;
        // Stamped with the device clock at creation, in epoch milliseconds.
        this.timeStamp = System.currentTimeMillis();
    }

    /**
     * Uses the timestamp as supplied instead of the current clock.
     */
    public LiveChatMessage(String content, ChatRoomUserInfo userInfo, long timeStamp) {
        this.content = content;
        this.userInfo = userInfo;
        this.timeStamp = timeStamp;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ChatRoomUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ChatRoomUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
