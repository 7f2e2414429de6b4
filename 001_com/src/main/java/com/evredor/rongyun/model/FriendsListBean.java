/*
 * Holds a friend list reply: a success flag and a list of FriendsInfoBean entries.
 */
package com.evredor.rongyun.model;

import java.util.List;

public class FriendsListBean {
    private List<FriendsInfoBean> data;
    private boolean success;

    public List<FriendsInfoBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
