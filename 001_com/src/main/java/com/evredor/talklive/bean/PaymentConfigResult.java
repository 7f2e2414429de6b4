/*
 * Wraps a payment-options response: coin balances as strings under "coins" and "showcoin_num", and
 * the PaymentConfig entries under "paymentConfigList". The class extends GeneralEntity
 * parameterised with itself.
 */
package com.evredor.talklive.bean;

import com.google.gson.annotations.SerializedName;
import com.evredor.bean.GeneralEntity;

import java.util.List;

public class PaymentConfigResult extends GeneralEntity<PaymentConfigResult> {

    private String coins;
    @SerializedName("showcoin_num")
    private String showCoinNum;
    @SerializedName("paymentConfigList")
    private List<PaymentConfig> paymentConfigs;

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getShowCoinNum() {
        return showCoinNum;
    }

    public void setShowCoinNum(String showCoinNum) {
        this.showCoinNum = showCoinNum;
    }

    public List<PaymentConfig> getPaymentConfigs() {
        return paymentConfigs;
    }

    public void setPaymentConfigs(List<PaymentConfig> paymentConfigs) {
        this.paymentConfigs = paymentConfigs;
    }
}
