/*
 * Holds the full detail of one talk room parsed from JSON: titles in two languages, host id, name
 * and photo, level and head count, start, live-start and end times, state flags, seat contents,
 * language codes, a share path and a token. Most values arrive as strings; isLiveState and isMuted
 * turn the "root_state" and "wheat_zhu_state" strings into booleans, and the online flag is read
 * directly as a boolean. The class implements Serializable, and every field it declares is a
 * String or a boolean.
 */
package com.evredor.talklive.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evredor.bean.GeneralEntity;

import java.io.Serializable;

public class TalkRoomDetailBean extends GeneralEntity<TalkRoomDetailBean> implements Serializable{

    private String roomId;//房间id
    @SerializedName("room_name")
    private String title;//房间标题
    @SerializedName("bilingual_room_name")
    private String transTitle; //双语房间的翻译语言的房间名
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("yuyannengli")
    private String level;//难易等级
    /**
     * Kept as a string, so the count must be parsed before any arithmetic.
     */
    @SerializedName("peoNum")
    private String peopleNum;//房间人数
    @SerializedName("coverImgurl")
    private String cover;//房间头像
    @SerializedName("wanfangxiang")
    private String playType;//房间玩法类型
    private String photo;//房主头像
    @SerializedName("skill_langsicon")
    private String skillLanguageIcon;//技能图标
    @SerializedName("yuz_icon")
    private String transLanguageIcon;//翻译图标
    @SerializedName("selfintroduction")
    private String introduction;//个人简介
    @SerializedName("announcement")
    private String notice;//房间公告
    @SerializedName("usersId")
    private String userId;//房主id
    /**
     * The key "swToken" lands in agoraToken, so searching by the Java name will not find the wire
     * name.
     */
    @SerializedName("swToken")
    private String agoraToken;
    /**
     * startTime, liveStartTime and endTime stay raw strings with no parsing or time zone handling
     * here; each is null when its key is absent.
     */
    @SerializedName("startdate")
    private String startTime;//开始时间
    @SerializedName("live_start_date")
    private String liveStartTime;
    @SerializedName("enddate")
    private String endTime;//结束时间
    private String surplusTime;//剩余时间
    @SerializedName("root_state")
    private String roomState;//房间的状态
    private String anchorContent;//主播麦位的内容
    private String guestContent;//嘉宾麦位的内容
    /**
     * transCode from "languages_code", language from "suoshuyuzhong" and translate_code are three
     * separate fields filled from three keys; setting one does not change the others.
     */
    @SerializedName("languages_code")
    private String transCode;//房间的翻译语言
    @SerializedName("wheat_zhu_state")
    private String muteState;//禁麦状态
    @SerializedName("fenxiang")
    private String shareUrl;//分享路径
    // 直播间礼物
    private String prop_url;
    /**
     * A primitive, so a missing "zb_is_online" key leaves it false rather than null.
     */
    @SerializedName("zb_is_online")
    private boolean isOnline;//主播是否在线

    @SerializedName("suoshuyuzhong")
    private String language;//自己学的语言
    private String skill_langGO;//翻译的语言
    private String translate_code;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAgoraToken() {
        return agoraToken;
    }

    public void setAgoraToken(String agoraToken) {
        this.agoraToken = agoraToken;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getSkillLanguageIcon() {
        return skillLanguageIcon;
    }

    public void setSkillLanguageIcon(String skillLanguageIcon) {
        this.skillLanguageIcon = skillLanguageIcon;
    }

    public String getTransLanguageIcon() {
        return transLanguageIcon;
    }

    public void setTransLanguageIcon(String transLanguageIcon) {
        this.transLanguageIcon = transLanguageIcon;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTransTitle() {
        return transTitle;
    }

    public void setTransTitle(String transTitle) {
        this.transTitle = transTitle;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(String surplusTime) {
        this.surplusTime = surplusTime;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getRoomState() {
        return roomState;
    }

    public void setRoomState(String roomState) {
        this.roomState = roomState;
    }

    public String getAnchorContent() {
        return anchorContent;
    }

    public void setAnchorContent(String anchorContent) {
        this.anchorContent = anchorContent;
    }

    public String getGuestContent() {
        return guestContent;
    }

    public void setGuestContent(String guestContent) {
        this.guestContent = guestContent;
    }

    public String getTransCode() {
        return transCode;
    }

    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }

    /**
     * True only when roomState is exactly "0"; TextUtils.isEmpty makes null or "" return false,
     * and any other text, such as "1" or " 0", also gives false.
     */
    public boolean isLiveState() {
        if (TextUtils.isEmpty(roomState)) {
            return false;
        }
        return roomState.equals("0");
    }

    public String getMuteState() {
        return muteState;
    }

    public void setMuteState(String muteState) {
        this.muteState = muteState;
    }

    /**
     * Same rule as isLiveState but on muteState: "0" gives true, while null, "" and every other
     * value give false.
     */
    public boolean isMuted() {
        if (TextUtils.isEmpty(muteState)) {
            return false;
        }
        return muteState.equals("0");
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getProp_url() {
        return prop_url;
    }

    public void setProp_url(String prop_url) {
        this.prop_url = prop_url;
    }

    /**
     * With setOnline this forms the bean property "online" over the isOnline field.
     */
    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public String getSkill_langGO() {
        return skill_langGO;
    }

    public void setSkill_langGO(String skill_langGO) {
        this.skill_langGO = skill_langGO;
    }

    public String getTranslate_code() {
        return translate_code;
    }

    public void setTranslate_code(String translate_code) {
        this.translate_code = translate_code;
    }
}
