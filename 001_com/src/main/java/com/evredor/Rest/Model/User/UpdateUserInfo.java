/*
 * Pairs an UpdateInfo object, null until set, with an int perfected_coins count that defaults to 0
 * when absent.
 */
package com.evredor.Rest.Model.User;

public class UpdateUserInfo {

    private UpdateInfo update_info;
    private int perfected_coins;

    public int getPerfected_coins() {
        return perfected_coins;
    }

    public void setPerfected_coins(int perfected_coins) {
        this.perfected_coins = perfected_coins;
    }

    public UpdateInfo getUpdate_info() {
        return update_info;
    }

    public void setUpdate_info(UpdateInfo update_info) {
        this.update_info = update_info;
    }
}
