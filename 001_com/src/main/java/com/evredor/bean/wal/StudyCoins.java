/*
 * Holds an int coin count and a success flag, set and read through unchecked getters and setters.
 */
package com.evredor.bean.wal;

public class StudyCoins {
    private int learn_coins;
    private boolean success;

    public int getLearn_coins() {
        return learn_coins;
    }

    public void setLearn_coins(int learn_coins) {
        this.learn_coins = learn_coins;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
