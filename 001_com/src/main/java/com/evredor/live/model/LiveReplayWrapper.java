package com.evredor.live.model;

public class LiveReplayWrapper {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
