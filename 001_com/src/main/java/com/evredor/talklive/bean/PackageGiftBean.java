/*
 * Describes one gift: id, title, cost and cost type, image and animation URLs, two string flags, a
 * uid and an int named giftMeath. Declaring GeneralEntity<List<PackageGiftBean>> makes the payload
 * a list of this same class, so one type both wraps the response and serves as its element.
 * isCoinType is the only method with logic, and it interprets costType.
 */
package com.evredor.talklive.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evredor.bean.GeneralEntity;

import java.util.List;

public class PackageGiftBean extends GeneralEntity<List<PackageGiftBean>> {
    private int id;
    private String title;
    @SerializedName("cost_type")
    private String costType;
    private int cost;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("gif_url")
    private String gifUrl;
    @SerializedName("svga_url")
    private String svgUrl;
    /**
     * isBig and noticeAll stay raw strings; no method in this class turns them into booleans.
     */
    @SerializedName("is_big")
    private String isBig;
    @SerializedName("notice_all")
    private String noticeAll;
    private String uid;
    private int giftMeath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCostType() {
        return costType;
    }

    /**
     * True only when costType is exactly "showCoin"; the comparison is case-sensitive, so
     * "ShowCoin" gives false, and null or "" is caught by TextUtils.isEmpty first so the call
     * returns false instead of throwing.
     */
    public boolean isCoinType() {
        if (TextUtils.isEmpty(costType)) {
            return false;
        }
        return costType.equals("showCoin");
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public String getSvgUrl() {
        return svgUrl;
    }

    public void setSvgUrl(String svgUrl) {
        this.svgUrl = svgUrl;
    }

    public String getIsBig() {
        return isBig;
    }

    public void setIsBig(String isBig) {
        this.isBig = isBig;
    }

    public String getNoticeAll() {
        return noticeAll;
    }

    public void setNoticeAll(String noticeAll) {
        this.noticeAll = noticeAll;
    }

    public int getGiftMeath() {
        return giftMeath;
    }

    public void setGiftMeath(int giftMeath) {
        this.giftMeath = giftMeath;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
