/*
 * One payment record: an amount, a creation time kept as text, a product number and discount
 * details. Nothing in this class sets the fields; they are only read through getters.
 */
package com.evredor.member.model;

public class PaymentHistory {
    private int money;
    private String createdTime;
    private int product;
    private PaymentDiscountInfo discountInfo;

    public int getMoney() {
        return money;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getProduct() {
        return product;
    }

    public PaymentDiscountInfo getDiscountInfo() {
        return discountInfo;
    }
}
