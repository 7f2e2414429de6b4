/*
 * Pairs a success flag with a list of Barrage entries; the list starts empty, so getBarrage
 * returns null only after setBarrage(null).
 */
package com.evredor.bean;

import java.util.ArrayList;
import java.util.List;

public class BarrageBean {

    private boolean success;
    private List<Barrage> barrage = new ArrayList<>();

    public List<Barrage> getBarrage() {
        return barrage;
    }

    public void setBarrage(List<Barrage> barrage) {
        this.barrage = barrage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
