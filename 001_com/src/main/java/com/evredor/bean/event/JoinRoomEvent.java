/*
 * Carries one roomId string, fixed at construction and read through getRoomId.
 */
package com.evredor.bean.event;

public class JoinRoomEvent {
    private String roomId;

    public JoinRoomEvent(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
