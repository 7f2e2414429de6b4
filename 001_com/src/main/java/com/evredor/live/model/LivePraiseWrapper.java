/*
 * Response envelope: a success flag and LivePraiseData with the praise count.
 */
package com.evredor.live.model;

public class LivePraiseWrapper {
    private boolean success;
    private LivePraiseData data;

    public boolean isSuccess() {
        return success;
    }

    public LivePraiseData getData() {
        return data;
    }
}
