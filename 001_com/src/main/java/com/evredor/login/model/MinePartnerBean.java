/*
 * Response entity, typed to itself, that carries one partner's profile, media URLs and status
 * codes as flat fields. Apart from getters and setters, its only logic is two checks, isVipPartner
 * and isDarkMode, each of which compares an int code with a fixed value.
 */
package com.evredor.login.model;

import com.evredor.bean.GeneralEntity;

public class MinePartnerBean extends GeneralEntity<MinePartnerBean> {

    /**
     * id and partnerId are separate ints; nothing in this class links them.
     */
    private int id;
    private int partnerId;
    private String name;
    private int gender;
    private String fineAvatarUrl;
    private String greeting;
    private String greetingVoiceUrl;
    private String tag;
    private String partnerBodyImg;
    /**
     * 1 marks a VIP partner for isVipPartner. 0, the default when the key is absent, and any other
     * value do not.
     */
    private int vipFlag;
    /**
     * 陪练错误原因
     */
    private String partnerErrMsg;
    /**
     * Held as a String, unlike the int partnerId, so comparing the two needs a conversion.
     */
    private String lastVipPartnerId;

    /**
     * The v2 fields are URLs separate from fineAvatarUrl and partnerBodyImg, and this class never
     * falls back from one to the other.
     */
    private String v2AvatarUrl;
    private String v2BodyImgUrl;
    private String v2Img1Url;
    private String v2Img2Url;
    /**
     * A code rather than a colour: only the value 2 makes isDarkMode true.
     */
    private int backgroundColor;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getFineAvatarUrl() {
        return fineAvatarUrl;
    }

    public void setFineAvatarUrl(String fineAvatarUrl) {
        this.fineAvatarUrl = fineAvatarUrl;
    }

    public String getPartnerBodyImg() {
        return partnerBodyImg;
    }

    public void setPartnerBodyImg(String partnerBodyImg) {
        this.partnerBodyImg = partnerBodyImg;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public String getGreetingVoiceUrl() {
        return greetingVoiceUrl;
    }

    public void setGreetingVoiceUrl(String greetingVoiceUrl) {
        this.greetingVoiceUrl = greetingVoiceUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
    }

    /**
     * Example: vipFlag 1 gives true; 0 or 2 gives false.
     */
    public boolean isVipPartner(){
        return vipFlag == 1;
    }

    public String getPartnerErrMsg() {
        return partnerErrMsg;
    }

    public void setPartnerErrMsg(String partnerErrMsg) {
        this.partnerErrMsg = partnerErrMsg;
    }

    public String getLastVipPartnerId() {
        return lastVipPartnerId;
    }

    public void setLastVipPartnerId(String lastVipPartnerId) {
        this.lastVipPartnerId = lastVipPartnerId;
    }

    public String getV2AvatarUrl() {
        return v2AvatarUrl;
    }

    public void setV2AvatarUrl(String v2AvatarUrl) {
        this.v2AvatarUrl = v2AvatarUrl;
    }

    public String getV2BodyImgUrl() {
        return v2BodyImgUrl;
    }

    public void setV2BodyImgUrl(String v2BodyImgUrl) {
        this.v2BodyImgUrl = v2BodyImgUrl;
    }

    public String getV2Img1Url() {
        return v2Img1Url;
    }

    public void setV2Img1Url(String v2Img1Url) {
        this.v2Img1Url = v2Img1Url;
    }

    public String getV2Img2Url() {
        return v2Img2Url;
    }

    public void setV2Img2Url(String v2Img2Url) {
        this.v2Img2Url = v2Img2Url;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Example: backgroundColor 2 gives true; 0 or 1 gives false.
     */
    public boolean isDarkMode(){
        return backgroundColor == 2;
    }
}
