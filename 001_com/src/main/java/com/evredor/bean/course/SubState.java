/*
 * Holds a purchase and subscription state: a has_purchased flag, an over_date int, an over_due
 * flag and a sub_state int. Each value is stored on its own, and nothing keeps the two flags or
 * the two ints consistent with each other.
 */
package com.evredor.bean.course;

public class SubState {

    private boolean has_purchased;
    private int over_date;
    private boolean over_due;
    private int sub_state;

    public boolean isHas_purchased() {
        return has_purchased;
    }

    public void setHas_purchased(boolean has_purchased) {
        this.has_purchased = has_purchased;
    }

    public int getOver_date() {
        return over_date;
    }

    public void setOver_date(int over_date) {
        this.over_date = over_date;
    }

    public boolean isOver_due() {
        return over_due;
    }

    public void setOver_due(boolean over_due) {
        this.over_due = over_due;
    }

    public int getSub_state() {
        return sub_state;
    }

    public void setSub_state(int sub_state) {
        this.sub_state = sub_state;
    }
}
