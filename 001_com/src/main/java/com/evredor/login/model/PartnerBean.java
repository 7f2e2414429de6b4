/*
 * Plain object, not a response entity, holding one partner's profile, media URLs, labels and
 * accent. It overlaps MinePartnerBean but adds avatarUrl, imgUrl, defaultFlag, labels and accent,
 * and it has no partnerId or backgroundColor, so the two are not interchangeable. Its only logic
 * is isVipPartner.
 */
package com.evredor.login.model;

import java.util.ArrayList;
import java.util.List;

public class PartnerBean {

    private int id;
    private String name;
    private int gender;
    private String avatarUrl;
    private String fineAvatarUrl;
    private String greeting;
    private String greetingVoiceUrl;
    private String tag;
    /**
     * Exposed only as a raw int; no method here reads it.
     */
    private int defaultFlag;
    private String imgUrl;
    /**
     * 1 means VIP for isVipPartner; the default 0 and any other value mean not VIP.
     */
    private int vipFlag;

    /**
     * The v2 URLs are stored beside avatarUrl, fineAvatarUrl and imgUrl, and no method chooses
     * between them.
     */
    private String v2AvatarUrl;
    private String v2BodyImgUrl;
    private String v2Img1Url;
    private String v2Img2Url;
    /**
     * Starts as an empty list, so a freshly constructed object never returns null from getLabels.
     * setLabels(null) can still store null.
     */
    private List<String> labels = new ArrayList<>();
    private String accent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getFineAvatarUrl() {
        return fineAvatarUrl;
    }

    public void setFineAvatarUrl(String fineAvatarUrl) {
        this.fineAvatarUrl = fineAvatarUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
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

    public List<String> getLabels() {
        // Returns the stored list itself, so a caller's edits change this bean.
        return labels;
    }

    /**
     * Stores the given reference without copying it.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    /**
     * Example: vipFlag 1 gives true; 0 gives false.
     */
    public boolean isVipPartner(){
        return vipFlag == 1;
    }

    public String getAccent() {
        return accent;
    }

    public void setAccent(String accent) {
        this.accent = accent;
    }
}
