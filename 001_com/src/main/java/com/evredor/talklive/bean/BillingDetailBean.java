/*
 * Holds a list of BillingItem entries, two coin totals and a cash ratio. The totals are Strings,
 * so any arithmetic needs parsing first, while cashRatio is a double.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class BillingDetailBean extends GeneralEntity<BillingDetailBean>{
    private List<BillingItem> profitDetailedList;
    private String showCoinGiftNum;
    private String coinGiftNum;
    /**
     * Reads 0.0 until set. Nothing here applies it to the totals, so callers combine them
     * themselves.
     */
    private double cashRatio;

    public List<BillingItem> getProfitDetailedList() {
        return profitDetailedList;
    }

    public void setProfitDetailedList(List<BillingItem> profitDetailedList) {
        this.profitDetailedList = profitDetailedList;
    }

    public String getShowCoinGiftNum() {
        return showCoinGiftNum;
    }

    public void setShowCoinGiftNum(String showCoinGiftNum) {
        this.showCoinGiftNum = showCoinGiftNum;
    }

    public String getCoinGiftNum() {
        return coinGiftNum;
    }

    public void setCoinGiftNum(String coinGiftNum) {
        this.coinGiftNum = coinGiftNum;
    }

    public double getCashRatio() {
        return cashRatio;
    }

    public void setCashRatio(double cashRatio) {
        this.cashRatio = cashRatio;
    }
}
