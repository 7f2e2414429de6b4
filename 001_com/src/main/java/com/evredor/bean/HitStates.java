/*
 * Pairs a nickname with a max_hits count, both read only through getters.
 */
package com.evredor.bean;

public class HitStates {
    private String nickname;
    private int max_hits;

    public String getNickname() {
        return nickname;
    }

    public int getMax_hits() {
        return max_hits;
    }
}
