package com.evredor.bean;

public class CoinsGet {
    private String coins;

    public String getCoins() {
        return coins;
    }
}
