/*
 * Describes one coin recharge product: its type, product id, base coins, extra coins and price,
 * all through plain accessors.
 */
package com.evredor.bean;

/**
 * 充值FB的充值比例
 */

public class ProductsBean {

    private String coins_type = "";

    private String product_id = "";

    /**
     * The base coin count and the addition are kept apart, so a total shown to the user must add
     * coins and coins_addition.
     */
    private int coins;

    private int coins_addition;

    /**
     * The price is an int here, unlike the double CNY in UserAccountInfo.AccountInfoBean.
     */
    private int CNY;

    public String getCoins_type() {
        return coins_type;
    }

    public void setCoins_type(String coins_type) {
        this.coins_type = coins_type;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getCoins_addition() {
        return coins_addition;
    }

    public void setCoins_addition(int coins_addition) {
        this.coins_addition = coins_addition;
    }

    public int getCNY() {
        return CNY;
    }

    public void setCNY(int CNY) {
        this.CNY = CNY;
    }

}
