/*
 * Data holder for a wallet result: a success flag plus an InfosBean of balances and counts,
 * exposed only through getters and setters with no other logic. Accessor names keep the
 * underscores of the fields, such as getFreeze_money, which follow the key list in the existing
 * comment.
 */
package com.evredor.bean;

public class WalletInfo {

    /**
     * Defaults to false until it is set.
     */
    private boolean success;
    /**
     * Stays null until setInfos is called, so callers must check getInfos before reading amounts.
     */
    private InfosBean infos;

    public InfosBean getInfos() {
        return infos;
    }

    public void setInfos(InfosBean infos) {
        this.infos = infos;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Every field starts at zero, so any value that is never set reads as 0 or 0.0. Money amounts
     * are doubles, while coin and item counts are ints.
     */
    public static class InfosBean {
        /**
         * CNY : 0.0
         * freeze_money : 0.0
         * total_money : 0.0
         * coins : 0
         * learn_coins : 0
         * bank_card_num : 0
         * vouchers_num : 0
         */

        private double CNY = 0.0;
        private double freeze_money = 0.0;
        private double total_money = 0.0;
        private int coins = 0;
        private int learn_coins = 0;
        private int bank_card_num = 0;
        private int vouchers_num = 0;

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

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public int getLearn_coins() {
            return learn_coins;
        }

        public void setLearn_coins(int learn_coins) {
            this.learn_coins = learn_coins;
        }

        public int getBank_card_num() {
            return bank_card_num;
        }

        public void setBank_card_num(int bank_card_num) {
            this.bank_card_num = bank_card_num;
        }

        public int getVouchers_num() {
            return vouchers_num;
        }

        public void setVouchers_num(int vouchers_num) {
            this.vouchers_num = vouchers_num;
        }
    }
}
