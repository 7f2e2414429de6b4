/*
 * Describes one course or album entry as plain data, read from snake_case keys through Gson's
 * SerializedName and exposed through camelCase getters and setters. Nothing is computed: every
 * accessor returns or stores its field as is, and fields without a value stay null, 0 or false.
 * Several values that look numeric, such as the list order and the update times, are held as text,
 * while the money, counts and positions are ints.
 */
package com.evredor.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlbumCourse {
    private String code;
    /**
     * Stored as a String, so any ordering done by comparing it as text puts "10" before "9".
     */
    @SerializedName("list_order")
    private String listOrder; // 排序
    @SerializedName("lan_code")
    private String lanCode;
    private String cover; // 封面
    private String title; // 标题

    private String description;
    private String flag;

    /**
     * A whole int with no unit or currency held beside it; moneyType and moneyDiscount carry the
     * rest as strings.
     */
    private int money;// 金额
    @SerializedName("money_type")
    private String moneyType; // 价格类型
    @SerializedName("money_discount")
    private String moneyDiscount; // 打折的价格信息

    @SerializedName("user_id")
    private String userId;

    /**
     * The field keeps the is prefix, so the accessors are isFreeForMember and setFreeForMember,
     * while the JSON key is fixed by the annotation.
     */
    @SerializedName("is_free_for_member")
    private boolean isFreeForMember;

    @SerializedName("course_type")
    private int courseType;

    @SerializedName("buy_num")
    private int buyNum;
    /**
     * Filled from recommend_position but exposed as getPosition and setPosition, so the accessor
     * names do not show which key fills it.
     */
    @SerializedName("recommend_position")
    private int position;
    @SerializedName("recommend_list_order")
    private int recommendListOrder;
    /**
     * Has no annotation, so under Gson's default naming it is filled only from a key spelled
     * recommended, unless set in code.
     */
    private boolean recommended;

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getRecommendListOrder() {
        return recommendListOrder;
    }

    public void setRecommendListOrder(int recommendListOrder) {
        this.recommendListOrder = recommendListOrder;
    }

    public List<String> getUuids() {
        return uuids;
    }

    public void setUuids(List<String> uuids) {
        this.uuids = uuids;
    }

    /**
     * Declared after its accessors, which has no effect on mapping; the key is channel_uuids while
     * the accessors say uuids.
     */
    @SerializedName("channel_uuids")
    private List<String> uuids;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Same is-prefix pattern as isFreeForMember: the accessors are isAlbum and setAlbum.
     */
    @SerializedName("is_album")
    private boolean isAlbum;

    @SerializedName("play_count")
    private int playCount;

    /**
     * Nested objects such as this one and author stay null when their key is absent, so reading
     * through them needs a null check.
     */
    @SerializedName("content_info")
    private AlbumContentInfo contentInfo;

    private AlbumAuthorInfo author;

    @SerializedName("update_time")
    private String updateTime;
    /**
     * Both update times are Strings; updateTimeUnix must be parsed before any arithmetic, and
     * nothing here keeps it in step with updateTime.
     */
    @SerializedName("update_time_unix")
    private String updateTimeUnix;

    public String getLanCode() {
        return lanCode;
    }

    public void setLanCode(String lanCode) {
        this.lanCode = lanCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getMoneyDiscount() {
        return moneyDiscount;
    }

    public void setMoneyDiscount(String moneyDiscount) {
        this.moneyDiscount = moneyDiscount;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getListOrder() {
        return listOrder;
    }

    public void setListOrder(String listOrder) {
        this.listOrder = listOrder;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    /**
     * Returns the raw flag; nothing here checks it against moneyType or money.
     */
    public boolean isFreeForMember() {
        return isFreeForMember;
    }

    public void setFreeForMember(boolean freeForMember) {
        isFreeForMember = freeForMember;
    }

    public boolean isAlbum() {
        return isAlbum;
    }

    public void setAlbum(boolean album) {
        isAlbum = album;
    }

    public AlbumContentInfo getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(AlbumContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public AlbumAuthorInfo getAuthor() {
        return author;
    }

    public void setAuthor(AlbumAuthorInfo author) {
        this.author = author;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTimeUnix() {
        return updateTimeUnix;
    }

    public void setUpdateTimeUnix(String updateTimeUnix) {
        this.updateTimeUnix = updateTimeUnix;
    }
}
