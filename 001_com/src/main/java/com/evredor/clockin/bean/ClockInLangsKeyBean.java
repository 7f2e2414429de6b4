/*
 * Response shape with only a success flag and no other data.
 */
package com.evredor.clockin.bean;

public class ClockInLangsKeyBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
