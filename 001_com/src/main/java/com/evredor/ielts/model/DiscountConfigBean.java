/*
 * Serializable response entity describing a discount setup: an on/off flag, an increment and a
 * maximum stored as floats, and a coin count. The float values are returned exactly as stored, and
 * only the flag is interpreted by this class.
 */
package com.evredor.ielts.model;

import com.evredor.bean.GeneralEntity;

import java.io.Serializable;

public class DiscountConfigBean extends GeneralEntity<DiscountConfigBean> implements Serializable {

    private int flag;
    private float discountIncrement;
    private float maxDiscount;
    private int showCoin;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public float getDiscountIncrement() {
        return discountIncrement;
    }

    public void setDiscountIncrement(float discountIncrement) {
        this.discountIncrement = discountIncrement;
    }

    public float getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(float maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public int getShowCoin() {
        return showCoin;
    }

    public void setShowCoin(int showCoin) {
        this.showCoin = showCoin;
    }

    /**
     * 是否有优惠
     */
    public boolean hasActivity() {
        // Only a flag value of 1 means a discount is active; 0, negative values or 2 all return
        // false.
        return flag == 1;
    }
}
