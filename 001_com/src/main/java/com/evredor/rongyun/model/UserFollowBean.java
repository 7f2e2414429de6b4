/*
 * Holds a list of UserFollowItem entries, null until setItems stores the given list.
 */
package com.evredor.rongyun.model;

import java.util.List;

public class UserFollowBean {

    private List<UserFollowItem> items;

    public List<UserFollowItem> getItems() {
        return items;
    }

    public void setItems(List<UserFollowItem> items) {
        this.items = items;
    }

}
