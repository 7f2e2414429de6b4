/*
 * Holds a coin count and a voucher count as plain ints, both 0 until their setters are called.
 */
package com.evredor.bean;

public class WalletInfoBean {
    private int coins;
    private int vouchersNum;

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getVouchersNum() {
        return vouchersNum;
    }

    public void setVouchersNum(int vouchersNum) {
        this.vouchersNum = vouchersNum;
    }
}
