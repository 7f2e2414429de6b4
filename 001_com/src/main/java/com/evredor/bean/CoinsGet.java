package com.evredor.bean;

public class CoinsGet {
    /**
     * coins reads 0 when absent, the same as an actual 0.
     */
    private int coins;

    public int getCoins() {
        return coins;
    }
}
