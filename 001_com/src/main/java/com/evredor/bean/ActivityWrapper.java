package com.evredor.bean;

public class ActivityWrapper {
    /**
     * Carries only the success flag, which reads false when absent.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
