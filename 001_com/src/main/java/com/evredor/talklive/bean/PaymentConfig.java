/*
 * One purchasable payment option read through @SerializedName keys: a price as a double, coin
 * counts as strings, a description and an int ordering value. It is the element type of
 * PaymentConfigResult's list.
 */
package com.evredor.talklive.bean;

import com.google.gson.annotations.SerializedName;

public class PaymentConfig {

    private String id;
    /**
     * Stored as a binary double, so a price such as 6.99 may not be held exactly.
     */
    @SerializedName("amountofmoney")
    private double amountOfMoney;
    /**
     * Coin counts stay as text, so code that adds showCoinNum and giveShowCoin must parse them
     * first; concatenating "100" and "20" gives "10020", not 120.
     */
    @SerializedName("showcoin_num")
    private String showCoinNum;
    @SerializedName("give_showcoin_num")
    private String giveShowCoin;
    @SerializedName("pay_ment_describe")
    private String desc;
    /**
     * A missing "apporder" key leaves this int at 0.
     */
    @SerializedName("apporder")
    private int appOrder;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getAmountOfMoney() {
        return amountOfMoney;
    }

    public void setAmountOfMoney(double amountOfMoney) {
        this.amountOfMoney = amountOfMoney;
    }

    public String getShowCoinNum() {
        return showCoinNum;
    }

    public void setShowCoinNum(String showCoinNum) {
        this.showCoinNum = showCoinNum;
    }

    public String getGiveShowCoin() {
        return giveShowCoin;
    }

    public void setGiveShowCoin(String giveShowCoin) {
        this.giveShowCoin = giveShowCoin;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getAppOrder() {
        return appOrder;
    }

    public void setAppOrder(int appOrder) {
        this.appOrder = appOrder;
    }
}
