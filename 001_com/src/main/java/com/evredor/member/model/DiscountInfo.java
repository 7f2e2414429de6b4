/*
 * Holds the terms of one discount offer. Gson fills it from JSON, and it is Serializable so
 * instances can be put into Intent extras.
 */
package com.evredor.member.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiscountInfo implements Serializable {

    private int discount;

    /**
     * Gson reads this from the JSON key "more", not from the field name. The field can be renamed
     * freely, but changing the annotation value breaks parsing.
     */
    @SerializedName("more")
    private int extraMonths;

    /**
     * Bound to the JSON key "moreTitle" through the annotation, like extraMonths above.
     */
    @SerializedName("moreTitle")
    private String extraTitle;

    private String stamp;
    private String singleMoney;

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getExtraMonths() {
        return extraMonths;
    }

    public void setExtraMonths(int extraMonths) {
        this.extraMonths = extraMonths;
    }

    public String getExtraTitle() {
        return extraTitle;
    }

    public void setExtraTitle(String extraTitle) {
        this.extraTitle = extraTitle;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getSingleMoney() {
        return singleMoney;
    }

    public void setSingleMoney(String singleMoney) {
        this.singleMoney = singleMoney;
    }
}
