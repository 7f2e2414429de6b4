/*
 * Describes one gift: id, title, cost and cost type, asset URLs, size and notice flags. Gson fills
 * the annotated fields from snake_case keys. giftMeath, showEdit, uid and expriceTime have no
 * annotation and map by field name. isCoinType turns costType into a boolean.
 */
package com.evredor.talklive.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GiftItem {

    private int id;

    private String title;

    @SerializedName("cost_type")
    private String costType;

    /**
     * The annotation repeats the field name, so it changes nothing now but keeps the key fixed if
     * the field is renamed.
     */
    @SerializedName("cost")
    private int cost;

    @SerializedName("icon_url")
    private String iconUrl;

    @SerializedName("gif_url")
    private String gifUrl;

    /**
     * The field is svgUrl but the key is svga_url, and only the key has to match the payload.
     */
    @SerializedName("svga_url")
    private String svgUrl;

    /**
     * isBig and noticeAll stay raw Strings with no helper, unlike costType, so callers decide
     * which values count as true.
     */
    @SerializedName("is_big")
    private String isBig;

    @SerializedName("notice_all")
    private String noticeAll;

    private int giftMeath;

    /**
     * Reads false until setShowEdit runs.
     */
    private boolean showEdit;

    private String uid;

    private String expriceTime;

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
     * True only for the exact, case-sensitive value "showCoin". "ShowCoin", empty and null all
     * give false.
     */
    public boolean isCoinType(){
        return !TextUtils.isEmpty(costType) && costType.equals("showCoin");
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

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    public String getExpriceTime() {
        return expriceTime;
    }

    public void setExpriceTime(String expriceTime) {
        this.expriceTime = expriceTime;
    }
}
