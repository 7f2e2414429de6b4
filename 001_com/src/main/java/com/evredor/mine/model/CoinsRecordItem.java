package com.evredor.mine.model;

public class CoinsRecordItem {
    private String title;
    private String coins;
    private String createdTime;

    public String getTitle() {
        return title;
    }

    public String getCoins() {
        return coins;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
