package com.evredor.bean;

public class HitStates {
    private String nickname;
    private Object max_hits;

    public String getNickname() {
        return nickname;
    }

    public Object getMax_hits() {
        return max_hits;
    }
}
