/*
 * Serializable mapping from a product to the product used after a voucher applies, with the
 * voucher amount and the threshold amount held as whole numbers.
 */
package com.evredor.member.model;

import java.io.Serializable;

public class VoucherProductInfo implements Serializable {

    private String product_id;
    private String after_product_id;
    /**
     * These are ints, unlike the string amounts in PaymentDiscountInfo, so they hold 0 until set.
     */
    private int money;
    private int over_money;

    public String getAfter_product_id() {
        return after_product_id;
    }

    public void setAfter_product_id(String after_product_id) {
        this.after_product_id = after_product_id;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getOver_money() {
        return over_money;
    }

    public void setOver_money(int over_money) {
        this.over_money = over_money;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
