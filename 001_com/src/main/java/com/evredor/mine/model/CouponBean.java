/*
 * Serves both as the coupon-list response, through success and data, and as each coupon within it,
 * through expire, title, desc and expireTime. The data field holds nested CouponBean entries, and
 * CouponListAdapter reads the per-coupon fields.
 */
package com.evredor.mine.model;

import java.io.Serializable;
import java.util.List;

public class CouponBean implements Serializable {
    private boolean success;
    private List<CouponBean> data;
    private boolean expire;
    private String title;
    private String desc;
    private String expireTime;

    public boolean isSuccess() {
        return success;
    }

    public List<CouponBean> getData() {
        return data;
    }

    public boolean isExpire() {
        return expire;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
