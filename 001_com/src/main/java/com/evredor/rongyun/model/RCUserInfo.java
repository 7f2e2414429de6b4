/*
 * User profile response that nests its own type: the outer object carries the success flag and
 * data, and the inner object carries the name, talkmate_id, user_id and photo.
 */
package com.evredor.rongyun.model;

public class RCUserInfo {
    private boolean success;
    private RCUserInfo data;
    private String name;
    private String talkmate_id;
    private String user_id;
    private String photo;

    public boolean isSuccess() {
        return success;
    }

    public RCUserInfo getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getTalkmate_id() {
        return talkmate_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getPhoto() {
        return photo;
    }
}
