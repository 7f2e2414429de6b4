/*
 * Pairs a success flag with a UserPrize, which stays null until setPrize runs.
 */
package com.evredor.bean;

public class PrizeBean {
    private boolean success;
    private UserPrize prize;

    public UserPrize getPrize() {
        return prize;
    }

    public void setPrize(UserPrize prize) {
        this.prize = prize;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
