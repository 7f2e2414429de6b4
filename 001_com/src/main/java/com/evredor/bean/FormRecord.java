/*
 * Holds one record with a form code, record id, sound time and URL, a SoundMateInfo user, a
 * conUUID string and a score, as a Serializable object with no logic. The strings and userInfo
 * start null and the ints start at zero.
 */
package com.evredor.bean;

import java.io.Serializable;

/**
 * Serializing a record whose userInfo is non-null also needs SoundMateInfo to be Serializable;
 * otherwise writeObject throws NotSerializableException.
 */
public class FormRecord implements Serializable{

    private String formCode;
    private String recordId;
    private int soundTime;
    private String soundUrl;
    private SoundMateInfo userInfo;
    private String conUUID;
    private int score;

    public String getConUUID() {
        return conUUID;
    }

    public void setConUUID(String conUUID) {
        this.conUUID = conUUID;
    }

    public String getFormCode() {
        return formCode;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public int getSoundTime() {
        return soundTime;
    }

    public void setSoundTime(int soundTime) {
        this.soundTime = soundTime;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public SoundMateInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(SoundMateInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }


}
