/*
 * Keeps one shared instance, created on first use by getInstance. Its getters and setters read and
 * write the fields directly, with no copying or validation. The string fields start as empty
 * strings and the booleans as false, so readers get non-null values until a setter stores null.
 * The object is never recreated here, so anything set through it stays visible to every caller for
 * the life of the process.
 */
package com.evredor.utils.Constants;

import java.util.HashMap;

/**
 * Process-wide holder for common app state: the notes the user gave other users, the level
 * being studied, the talk-room permission and the theme. It is also kept as JSON in
 * KuyuApplication.sp under "AppCommonConfig".
 */
public class AppCommonConfig {
    /**
     * getUserNotes returns this live map, not a copy, so a caller that edits it changes what every
     * other caller sees. setUserNotes swaps in a new map outright.
     */
    private HashMap<String, String> userNotes = new HashMap<>();  //用户id -> 备注名
    /**
     * This is a plain index; setCurrentLevelIndex stores any int without a range check.
     */
    private int currentLevelIndex = 0;  //当前学习的级别
    private String whether_whitelist = "";  //白名单
    private String audit_state = "";  //审核状态
    private String isThereRoom = "";  //是否有房间
    private String roomId = "";
    private boolean supportSpeech = false;  //是否支持语音
    private boolean offWhiteTheme = false;  //米白主题

    private static AppCommonConfig config;

    /**
     * The first null test skips the lock once the instance exists. The second test, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static AppCommonConfig getInstance() {
        if (null == config) {
            synchronized (AppCommonConfig.class) {
                if (null == config) {
                    config = new AppCommonConfig();
                }
            }
        }
        return config;
    }

    public HashMap<String, String> getUserNotes() {
        return userNotes;
    }

    /**
     * A null map is accepted, and getUserNotes then returns null.
     */
    public void setUserNotes(HashMap<String, String> userNotes) {
        this.userNotes = userNotes;
    }

    public int getCurrentLevelIndex() {
        return currentLevelIndex;
    }

    public void setCurrentLevelIndex(int currentLevelIndex) {
        this.currentLevelIndex = currentLevelIndex;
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

    public String getIsThereRoom() {
        return isThereRoom;
    }

    public void setIsThereRoom(String isThereRoom) {
        this.isThereRoom = isThereRoom;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public boolean isSupportSpeech() {
        return supportSpeech;
    }

    public void setSupportSpeech(boolean supportSpeech) {
        this.supportSpeech = supportSpeech;
    }

    public boolean isOffWhiteTheme() {
        return offWhiteTheme;
    }

    public void setOffWhiteTheme(boolean offWhiteTheme) {
        this.offWhiteTheme = offWhiteTheme;
    }
}
