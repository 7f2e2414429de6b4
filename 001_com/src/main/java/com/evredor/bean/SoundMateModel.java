/*
 * One sound entry holding its user info, sound URL, praise count, praised flag and record id;
 * every field except recordId can be changed through a setter.
 */
package com.evredor.bean;

public class SoundMateModel {
    private SoundMateInfo userInfo;
    private String soundUrl;
    private int praiseNum;
    private boolean praised;
    private String recordId;

    public SoundMateInfo getUserInfo() {
        return userInfo;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public boolean isPraised() {
        return praised;
    }

    /**
     * Setting praised leaves praiseNum untouched, so a caller that toggles a like must also call
     * setPraiseNum to keep the count in step.
     */
    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setUserInfo(SoundMateInfo userInfo) {
        this.userInfo = userInfo;
    }
}
