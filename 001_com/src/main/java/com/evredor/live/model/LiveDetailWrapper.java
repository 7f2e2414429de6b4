package com.evredor.live.model;

public class LiveDetailWrapper {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
