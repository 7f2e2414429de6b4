package com.evredor.bean.wal;

public class WalSelectedAppointment {
    private int price;
    private String time;
    private String scheduleId;

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTime() {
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

    public void setTime(String time) {
        this.time = time;
    }
}
