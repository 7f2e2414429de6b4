/*
 * Data holder for one clock-in gift record. It extends GeneralEntity with a list of its own type,
 * so one class describes both each gift and the list payload that wraps them. Every field is a
 * String, so numeric values such as coins and cost reach callers as text and must be parsed before
 * any arithmetic.
 */
package com.evredor.clockin.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

/**
 * The type argument List<ClockInGiftBean> makes the wrapper's payload a list of further instances
 * of this same class, each carrying its own gift fields.
 */
public class ClockInGiftBean extends GeneralEntity<List<ClockInGiftBean>> {

    private String id;

    private String coins;

    private String wayDay;

    private String createdTime;

    private String gifUrl;

    private String annotation;

    private String type;

    private String pastTime;

    private String costType;

    private String iconUrl;

    private String svgaUrl;

    private String cost;

    private String liwuId;

    /**
     * Starts as "2", so a gift built without a value for stare reads as unused until it is set to
     * "1".
     */
    private String stare = "2";//已使用：1， 未使用：2

    private String giftIconUrl;

    /**
     * Each accessor below returns or replaces its field with no checks, so a field that was never
     * set returns null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getWayDay() {
        return wayDay;
    }

    public void setWayDay(String wayDay) {
        this.wayDay = wayDay;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public String getAnnotation() {
        return annotation;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPastTime() {
        return pastTime;
    }

    public void setPastTime(String pastTime) {
        this.pastTime = pastTime;
    }

    public String getCostType() {
        return costType;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getLiwuId() {
        return liwuId;
    }

    public void setLiwuId(String liwuId) {
        this.liwuId = liwuId;
    }

    public String getStare() {
        return stare;
    }

    public void setStare(String stare) {
        this.stare = stare;
    }

    public String getGiftIconUrl() {
        return giftIconUrl;
    }

    public void setGiftIconUrl(String giftIconUrl) {
        this.giftIconUrl = giftIconUrl;
    }
}
