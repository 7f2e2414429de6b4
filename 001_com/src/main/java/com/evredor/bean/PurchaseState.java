/*
 * Holds purchase flags and two long dates. It implements Serializable, and since every field is a
 * primitive, default Java serialization writes all of them.
 */
package com.evredor.bean;

import java.io.Serializable;

public class PurchaseState implements Serializable{
    /**
     * All fields default to false or 0 until set.
     */
    private boolean has_purchased;
    private boolean over_due;
    /**
     * start_date and over_date are plain longs. over_due is stored on its own, not computed from
     * them.
     */
    private long start_date;
    private long over_date;

    public boolean isHas_purchased() {
        return has_purchased;
    }

    public void setHas_purchased(boolean has_purchased) {
        this.has_purchased = has_purchased;
    }

    public boolean isOver_due() {
        return over_due;
    }

    public void setOver_due(boolean over_due) {
        this.over_due = over_due;
    }

    public long getStart_date() {
        return start_date;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public long getOver_date() {
        return over_date;
    }

    public void setOver_date(long over_date) {
        this.over_date = over_date;
    }

}
