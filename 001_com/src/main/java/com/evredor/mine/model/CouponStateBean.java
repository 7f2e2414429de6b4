/*
 * A discount and a remaining-time value, both ints exposed only through getters.
 */
package com.evredor.mine.model;

public class CouponStateBean {
    private int discount;
    private int timeRemaining;

    public int getDiscount() {
        return discount;
    }

    public int getTimeRemaining() {
        return timeRemaining;
    }
}
