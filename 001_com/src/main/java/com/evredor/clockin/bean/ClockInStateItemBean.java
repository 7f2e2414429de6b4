/*
 * Holds two strings, stare and createdTime, each exposed by a getter.
 */
package com.evredor.clockin.bean;

public class ClockInStateItemBean {
    private String stare;
    private String createdTime;

    public String getStare() {
        return stare;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
