/*
 * Response envelope: a success flag and the LiveDetailData payload that the detail page reads.
 */
package com.evredor.live.model;

public class LiveDetailWrapper {
    private boolean success;
    private LiveDetailData data;

    public boolean isSuccess() {
        return success;
    }

    public LiveDetailData getData() {
        return data;
    }
}
