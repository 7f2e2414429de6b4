/*
 * Stores six String fields for one room entry. Each is set and returned unchanged, with no
 * validation or defaults.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

public class FoundRoomEntity extends GeneralEntity<FoundRoomEntity> {

    /**
     * 图片
     */
    private String coverImgurl;

    /**
     * 头像
     */
    private String phote;

    /**
     * 主播名称
     */
    private String nickname;

    /**
     * 人数
     */
    private String peoNum;

    /**
     * 直播间名称
     */
    private String roomName;

    /**
     * 直播ID
     */
    private String roomId;

    public String getCoverImgurl() {
        return coverImgurl;
    }

    public void setCoverImgurl(String coverImgurl) {
        this.coverImgurl = coverImgurl;
    }

    /**
     * The field and its accessors use the spelling phote, and any code reading this value must use
     * that name.
     */
    public String getPhote() {
        return phote;
    }

    public void setPhote(String phote) {
        this.phote = phote;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * peoNum is text, so sorting or summing counts needs parsing and a plan for null or
     * non-numeric values.
     */
    public String getPeoNum() {
        return peoNum;
    }

    public void setPeoNum(String peoNum) {
        this.peoNum = peoNum;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * roomId is a String here, as in FoundRoomBeforeEntity, so ids pass between the two without
     * conversion.
     */
    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
