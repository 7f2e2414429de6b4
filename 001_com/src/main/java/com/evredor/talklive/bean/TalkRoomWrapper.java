/*
 * Holds the details of one live talk room as parsed by Gson. @SerializedName maps server JSON keys
 * such as room_id or suoshuyuzhong onto differently named fields, while unannotated fields such as
 * banner, tags and is_attention take their key from the field name itself. Apart from accessors,
 * its only behaviour is that four image getters turn null or empty into "" and getSkillLanName
 * reads the first skill language. A field whose key is absent from the JSON keeps its Java
 * default: null for objects and lists, 0 for ints and false for booleans.
 */
package com.evredor.talklive.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evredor.clockin.bean.ClockInContentBean;
import com.evredor.utils.CommonUtils;

import java.util.List;

/**
 * 房间的各种信息
 */

public class TalkRoomWrapper {

    /**
     * No annotation, so Gson reads the key photo directly; getPhoto turns a missing value into "".
     */
    private String photo; //用户图像
    @SerializedName("nickname")
    private String nickName; //用户名字
    @SerializedName("room_name")
    private String roomName; //房间名字
    @SerializedName("room_id")
    private String roomId; //房间id
    /**
     * An int, so a missing room_peo_num key leaves it at 0. The setter lets the shown count change
     * locally without a new parse.
     */
    @SerializedName("room_peo_num")
    private int roomNum;//本地显示的房间人数
    @SerializedName("suoshuyuzhong")
    private String language;
    @SerializedName("yuyannengli")
    private String level;
    @SerializedName("cover_imgurl")
    private String cover; //封面图
    @SerializedName("onlinetime") // 直播时间
    private String onlineTime;
    /**
     * An int, so an absent root_state key reads as 0.
     */
    @SerializedName("root_state") // 开播状态
    private int state;
    @SerializedName("announcement")
    private String notice;
    @SerializedName("users_id") // 主播id
    private String userId;
    @SerializedName("heralddate")
    private String nextLiveDate;
    @SerializedName("bilingual_room_name")
    private String otherRoomName;// 另一个房间名称
    @SerializedName("yuz_icon")
    private String languageIcon;
    @SerializedName("skill_langsicon")
    private String skillLanguageIcon;

    /**
     * Gson builds one LanguageItem per array element; the list stays null when the key is missing.
     */
    @SerializedName("skill_langs")
    private List<LanguageItem> skillLangs;

    /**
     * Nested object under the key clock, parsed into a ClockInContentBean.
     */
    private ClockInContentBean clock;

    /**
     * Gson uses field names with underscores verbatim as JSON keys.
     */
    private String skill_langGO;

    private String wangfaxia; //规章制度简介

    private List<BannerListBean> banner;

    private List<String> tags;

    /**
     * is_attention and is_people are plain booleans, so a missing key reads as false.
     */
    private boolean is_attention;

    /**
     * yugaoId, enddate and glassUrl also come straight from keys with the same names.
     */
    private String yugaoId; // 开播预告id

    private boolean is_people;

    private String enddate;

    private String glassUrl;

    public String getPhoto() {
        // Returns "" for both null and empty, so callers always get a non-null string.
        return TextUtils.isEmpty(photo) ? "" : photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Same rule as getPhoto: null or empty becomes "".
     */
    public String getCover() {
        return TextUtils.isEmpty(cover) ? "" : cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNextLiveDate() {
        return nextLiveDate;
    }

    public void setNextLiveDate(String nextLiveDate) {
        this.nextLiveDate = nextLiveDate;
    }

    public String getOtherRoomName() {
        return otherRoomName;
    }

    public void setOtherRoomName(String otherRoomName) {
        this.otherRoomName = otherRoomName;
    }

    /**
     * The two icon getters follow the same null-or-empty to "" rule.
     */
    public String getLanguageIcon() {
        return TextUtils.isEmpty(languageIcon) ? "" : languageIcon;
    }

    public void setLanguageIcon(String languageIcon) {
        this.languageIcon = languageIcon;
    }

    public String getSkillLanguageIcon() {
        return TextUtils.isEmpty(skillLanguageIcon) ? "" : skillLanguageIcon;
    }

    public void setSkillLanguageIcon(String skillLanguageIcon) {
        this.skillLanguageIcon = skillLanguageIcon;
    }

    /**
     * May return null when skill_langs was absent from the JSON.
     */
    public List<LanguageItem> getSkillLangs() {
        return skillLangs;
    }

    public void setSkillLangs(List<LanguageItem> skillLangs) {
        this.skillLangs = skillLangs;
    }

    /**
     * Returns the first skill language's name when CommonUtils.isListValid accepts the list,
     * otherwise "". For example, two entries yield only the first entry's name.
     */
    public String getSkillLanName() {
        if (CommonUtils.isListValid(skillLangs)) {
            return skillLangs.get(0).getName();
        }
        return "";
    }

    public ClockInContentBean getClock() {
        return clock;
    }

    public void setClock(ClockInContentBean clock) {
        this.clock = clock;
    }

    public String getSkill_langGO() {
        return skill_langGO;
    }

    public void setSkill_langGO(String skill_langGO) {
        this.skill_langGO = skill_langGO;
    }

    public String getWangfaxia() {
        return wangfaxia;
    }

    public void setWangfaxia(String wangfaxia) {
        this.wangfaxia = wangfaxia;
    }

    public List<BannerListBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerListBean> banner) {
        this.banner = banner;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public boolean isIs_attention() {
        return is_attention;
    }

    public void setIs_attention(boolean is_attention) {
        this.is_attention = is_attention;
    }

    public String getYugaoId() {
        return yugaoId;
    }

    public void setYugaoId(String yugaoId) {
        this.yugaoId = yugaoId;
    }

    public boolean isIs_people() {
        return is_people;
    }

    public void setIs_people(boolean is_people) {
        this.is_people = is_people;
    }

    /**
     * Kept as the raw string received, with no date parsing.
     */
    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getGlassUrl() {
        return glassUrl;
    }

    public void setGlassUrl(String glassUrl) {
        this.glassUrl = glassUrl;
    }
}
