/*
 * Pairs a coin amount with its price for one recharge option, both kept as Strings.
 */
package com.evredor.bean;

/**
 * F币充值实体
 */
public class CoinRecharge {

    // F币数量
    private String rechargeNum;

    // 价格
    private String payRmb;

    /**
     * The only constructor, so both values must be supplied when an instance is created.
     */
    public CoinRecharge(String rechargeNum, String payRmb) {
        this.rechargeNum = rechargeNum;
        this.payRmb = payRmb;
    }

    public String getRechargeNum() {
        return rechargeNum;
    }

    public void setRechargeNum(String rechargeNum) {
        this.rechargeNum = rechargeNum;
    }

    public String getPayRmb() {
        return payRmb;
    }

    public void setPayRmb(String payRmb) {
        this.payRmb = payRmb;
    }

}
