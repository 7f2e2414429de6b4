/*
 * Wraps a user's account balance: an AccountInfoBean with coins and money figures, plus a success
 * flag.
 */
package com.evredor.bean;

public class UserAccountInfo {

    /**
     * Has no initializer, so getAccount_info returns null until it is set, and callers must check
     * it before reading the balance.
     */
    private AccountInfoBean account_info;
    private boolean success;

    public AccountInfoBean getAccount_info() {
        return account_info;
    }

    public void setAccount_info(AccountInfoBean account_info) {
        this.account_info = account_info;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Holds the balance values: coins as an int, and the CNY, freeze_money and total_money amounts
     * as doubles that start at 0.
     */
    public static class AccountInfoBean {

        private int coins = 0;
        /**
         * Doubles are binary floating point, so values such as 0.1 are not exact and sums of them
         * can carry rounding error.
         */
        private double CNY = 0;
        private double freeze_money;
        private double total_money;

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public double getCNY() {
            return CNY;
        }

        public void setCNY(double CNY) {
            this.CNY = CNY;
        }

        public double getFreeze_money() {
            return freeze_money;
        }

        public void setFreeze_money(double freeze_money) {
            this.freeze_money = freeze_money;
        }

        public double getTotal_money() {
            return total_money;
        }

        public void setTotal_money(double total_money) {
            this.total_money = total_money;
        }
    }
}
