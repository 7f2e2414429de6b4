/*
 * Mutable, Serializable selection of one appointment: an int price, a long time and a schedule id,
 * set and read through plain accessors.
 */
package com.evredor.bean.wal;

import java.io.Serializable;

public class WalSelectedAppointment implements Serializable {
    /**
     * An int, so fractional amounts cannot be stored.
     */
    private int price;
    private long time;
    private String scheduleId;

    public void setPrice(int price) {
        this.price = price;
    }

    public long getTime() {
        return time;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public int getPrice() {
        return price;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
