package com.evredor.bean;

public class CommonResult {
    /**
     * Only a success flag; it reads false when absent, so a missing field looks like failure.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
