/*
 * Serializable data for a single clock-in voice entry: who posted it, its audio address, language
 * codes, likes and read state. The only logic is getLanCode, which picks between the default and
 * English language codes based on the app language from SysUtils.getLang(). Every other member
 * plainly reads or writes its field. Likes and read state are kept as "0"/"1" strings, while
 * deletion, top and privacy flags are booleans that default to false.
 */
package com.evredor.clockin.bean;

import android.text.TextUtils;

import com.evredor.utils.SysUtils;

import java.io.Serializable;

/**
 * Every field is a String or a boolean, so an instance can be serialized whole.
 */
public class ClockInItemBean implements Serializable {

    private String id;
    private String userId;
    private String voiceAddress;
    private String lanCode;
    private String lanCodeEn;
    /**
     * The boolean flags isDel, isTop and isPrivacy start as false until a setter changes them.
     */
    private boolean isDel;
    private String praise;
    private String createdTime;
    private String potho;
    private String nickName;
    private String gender;
    private String mils;
    private String guoCode;
    private String state;
    /**
     * Starts as "0", so an entry with no like state set reads as not liked.
     */
    private String isPraise = "0"; //是否点赞，0未赞，1已赞
    private boolean isTop; //是否是自己的数据
    private boolean isPrivacy;//是否是私密数据

    private String isRead;//判断新消息红点 0未读 1已读


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVoiceAddress() {
        return voiceAddress;
    }

    public void setVoiceAddress(String voiceAddress) {
        this.voiceAddress = voiceAddress;
    }

    /**
     * The result depends on the current app language, not only on the stored fields, so the same
     * instance can return different codes after the language changes. Only "en" has special
     * handling; for any other value the default code is returned. Example: with lang "en",
     * lanCodeEn "" and lanCode "fr", TextUtils.isEmpty is true and "fr" is returned.
     */
    public String getLanCode() {
        // A switch on a String needs a non-null value, so getLang must return a string here.
        String lang = SysUtils.getLang();
        switch (lang) {
            case "en"://英文
                // TextUtils.isEmpty treats both null and "" as empty, so a missing English code
                // falls back to the default code.
                if (TextUtils.isEmpty(lanCodeEn)) {
                    return lanCode;
                } else {
                    return lanCodeEn;
                }
            default:
                return lanCode;
        }
    }

    public void setLanCode(String lanCode) {
        this.lanCode = lanCode;
    }

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
    }

    public boolean isPrivacy() {
        return isPrivacy;
    }

    public void setPrivacy(boolean privacy) {
        isPrivacy = privacy;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getPotho() {
        return potho;
    }

    public void setPotho(String potho) {
        this.potho = potho;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMils() {
        return mils;
    }

    public void setMils(String mils) {
        this.mils = mils;
    }

    public String getGuoCode() {
        return guoCode;
    }

    public void setGuoCode(String guoCode) {
        this.guoCode = guoCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    /**
     * Unlike getLanCode, this returns the stored English code as-is, with no language check and no
     * fallback.
     */
    public String getLanCodeEn() {
        return lanCodeEn;
    }

    public void setLanCodeEn(String lanCodeEn) {
        this.lanCodeEn = lanCodeEn;
    }

}
