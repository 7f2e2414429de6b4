/*
 * Holds four strings, roomId, isThereRoom, whether_whitelist and audit_state, behind plain
 * accessors with no validation or conversion.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

public class JudgeUserEntity extends GeneralEntity<JudgeUserEntity>{
    private String roomId;
    private String isThereRoom;
    /**
     * The underscores are part of the field names and the accessor names, so renaming a field
     * changes the key that a reflective JSON mapper such as Gson looks for.
     */
    private String whether_whitelist;
    private String audit_state;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getIsThereRoom() {
        return isThereRoom;
    }

    public void setIsThereRoom(String isThereRoom) {
        this.isThereRoom = isThereRoom;
    }

    public String getWhether_whitelist() {
        return whether_whitelist;
    }

    public void setWhether_whitelist(String whether_whitelist) {
        this.whether_whitelist = whether_whitelist;
    }

    public String getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(String audit_state) {
        this.audit_state = audit_state;
    }
}
