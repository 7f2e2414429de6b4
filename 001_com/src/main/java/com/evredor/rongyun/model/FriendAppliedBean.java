/*
 * Holds a single user id, read through getUser_id.
 */
package com.evredor.rongyun.model;

public class FriendAppliedBean {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }
}
