/*
 * Describes one day cell on the daily check-in page: its type, weekday text, coin text and a
 * checked flag.
 */
package com.evredor.bean;

/**
 * 每日签到 页面使用实体
 */

public class DailyLoginBean {
    /**
     * The three type codes; setType takes one of these as a byte.
     */
    public static final byte TYPE_NORMAL = 0x11;
    public static final byte TYPE_TODAY = 0x22;
    public static final byte TYPE_FUTURE = 0x33;

    private byte type;
    private String weekDay = "";
    private String coinDay = "";

    /**
     * Widens the byte to int without changing its value, so getType() == TYPE_TODAY still holds,
     * for example 0x22 read back as 34.
     */
    public int getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getCoinDay() {
        return coinDay;
    }

    public void setCoinDay(String coinDay) {
        this.coinDay = coinDay;
    }

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
