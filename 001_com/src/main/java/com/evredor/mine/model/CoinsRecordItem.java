/*
 * One coin record: a title, a coin count and a creation time as text. CoinsRecordAdapter shows all
 * three in one row.
 */
package com.evredor.mine.model;

public class CoinsRecordItem {
    private String title;
    private int coins;
    private String createdTime;

    public String getTitle() {
        return title;
    }

    public int getCoins() {
        return coins;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
