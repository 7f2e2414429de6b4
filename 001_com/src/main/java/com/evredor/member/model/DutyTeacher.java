/*
 * A teacher on duty with a room, a live pull URL, a state code, photo, languages and name. It is
 * Serializable, with only String, long and int fields, so the whole object serializes.
 */
package com.evredor.member.model;

import java.io.Serializable;

public class DutyTeacher implements Serializable {
    private long startTime;
    private String userId;
    private String roomUUID;
    private String livePullUrl;
    /**
     * 0 when unset; the meaning of each code is not defined in this class.
     */
    private int state;
    private String photo;
    private String languages;
    private String name;

    public long getStartTime() {
        return startTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoomUUID() {
        return roomUUID;
    }

    public String getLivePullUrl() {
        return livePullUrl;
    }

    public int getState() {
        return state;
    }

    public String getPhoto() {
        return photo;
    }

    public String getLanguages() {
        return languages;
    }

    public String getName() {
        return name;
    }
}
