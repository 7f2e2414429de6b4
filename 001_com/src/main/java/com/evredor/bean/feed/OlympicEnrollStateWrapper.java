package com.evredor.bean.feed;

public class OlympicEnrollStateWrapper {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
