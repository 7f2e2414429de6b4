package com.evredor.bean;

public class PraiseUsers {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }
}
