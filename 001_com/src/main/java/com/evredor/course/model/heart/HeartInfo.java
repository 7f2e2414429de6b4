/*
 * Carries the coins and heartNum counts shown in the sample below, both plain ints that default to
 * 0 when never set.
 */
package com.evredor.course.model.heart;

/**
 * 描述：心
 */
public class HeartInfo {

    /**
     * {
     * "heartInfo": {
     * "coins": 554,
     * "heartNum": 20
     * }
     * }
     */

    private int coins;
    private int heartNum;

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getHeartNum() {
        return heartNum;
    }

    public void setHeartNum(int heartNum) {
        this.heartNum = heartNum;
    }

}
