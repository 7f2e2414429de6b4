package com.evredor.translate.bean;

public class BannerEntity {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
