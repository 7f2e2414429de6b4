/*
 * Pairs an UpdateRegionInfo with an int count of perfected coins, each read and replaced through
 * its own getter and setter; unset, they stay null and 0.
 */
package com.evredor.Rest.Model;

import com.evredor.Rest.UpdateRegionInfo;

public class Value {
    private UpdateRegionInfo update_info;

    private int perfected_coins;

    public UpdateRegionInfo getUpdate_info() {
        return update_info;
    }

    public void setUpdate_info(UpdateRegionInfo update_info) {
        this.update_info = update_info;
    }

    public int getPerfected_coins() {
        return perfected_coins;
    }

    public void setPerfected_coins(int perfected_coins) {
        this.perfected_coins = perfected_coins;
    }
}
