/*
 * Describes a membership prize by int start and end times, a month count and an int price; no
 * check ties the times to the month count.
 */
package com.evredor.bean;

public class MemberPrize {
    private int start_time;
    private int end_time;
    private int month_num;
    private int price;

    public int getStart_time() {
        return start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public int getMonth_num() {
        return month_num;
    }

    public int getPrice() {
        return price;
    }
}
