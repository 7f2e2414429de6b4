/*
 * Response shape that pairs a success flag with a ClockInShareInfoBean as data.
 */
package com.evredor.clockin.bean;

public class ClockInShareInfoWrapper {
    private boolean success;
    private ClockInShareInfoBean data;

    public boolean isSuccess() {
        return success;
    }

    public ClockInShareInfoBean getData() {
        return data;
    }
}
