/*
 * Discount window: a has_discount flag plus start and end dates held as plain ints, stored exactly
 * as the setters receive them, with no ordering check between start and end.
 */
package com.evredor.bean.product;

public class DiscountBean {

    private int end_date;
    private boolean has_discount;
    private int start_date;

    public int getEnd_date() {
        return end_date;
    }

    public void setEnd_date(int end_date) {
        this.end_date = end_date;
    }

    public boolean isHas_discount() {
        return has_discount;
    }

    public void setHas_discount(boolean has_discount) {
        this.has_discount = has_discount;
    }

    public int getStart_date() {
        return start_date;
    }

    public void setStart_date(int start_date) {
        this.start_date = start_date;
    }

}
