/*
 * Holds a coupon's presence flag, amount and id as mutable values, all given through a single
 * constructor.
 */
package com.evredor.bean;

/**
 * 优惠券信息封装类
 */
public class CashCoupon {
      private boolean hasCoupon;
      private int money;
      /**
       * The empty default is overwritten by the constructor, so passing null there leaves couponID
       * null.
       */
      private String couponID = "";

    public CashCoupon(boolean hasCoupon, int money, String couponID) {
        this.hasCoupon = hasCoupon;
        this.money = money;
        this.couponID = couponID;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getCouponID() {
        return couponID;
    }

    public void setCouponID(String couponID) {
        this.couponID = couponID;
    }
}
