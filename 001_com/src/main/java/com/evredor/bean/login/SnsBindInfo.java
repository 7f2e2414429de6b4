package com.evredor.bean.login;

public class SnsBindInfo {
    private int type;
    private String nick;

    public int getType() {
        return type;
    }

    public String getNick() {
        return nick;
    }
}
