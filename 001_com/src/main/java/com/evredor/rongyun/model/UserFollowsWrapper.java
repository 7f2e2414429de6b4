/*
 * Response envelope with a success flag and a list of UserFollowItem entries; the list is null
 * until the object is filled.
 */
package com.evredor.rongyun.model;

import java.util.List;

public class UserFollowsWrapper {
    private boolean success;
    private List<UserFollowItem> data;

    public boolean isSuccess() {
        return success;
    }

    public List<UserFollowItem> getData() {
        return data;
    }
}
