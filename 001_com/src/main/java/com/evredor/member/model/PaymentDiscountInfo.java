/*
 * Plain holder of one payment discount rule. It keeps the rule's type, one of the three
 * DISCOUNT_TYPE constants, along with a discount amount and a minimum order amount, all as
 * strings. Unlike the other member models, it is not Serializable.
 */
package com.evredor.member.model;

public class PaymentDiscountInfo {
    public static final String DISCOUNT_TYPE_DISCOUNT = "discount";
    public static final String DISCOUNT_TYPE_CASH = "cash";
    public static final String DISCOUNT_TYPE_OVERPAY = "overPay";
    private String type;//折扣类型 discount,cash,overPay
    private String money; //折扣额度
    private String overMoney;//钱数低于该金额无折扣方案

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOverMoney() {
        return overMoney;
    }

    public void setOverMoney(String overMoney) {
        this.overMoney = overMoney;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
