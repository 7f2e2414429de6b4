/*
 * Row of user info keyed by an int type that is fixed at construction; its content starts null and
 * is the only field that setContent can change later.
 */
package com.evredor.profile.model;

public class UserInfoItem {
    private int type;
    private String content;

    public UserInfoItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
