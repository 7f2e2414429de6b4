/*
 * Holds a blacklist reply: a success flag and a list of blocked users, each a BlockUserInfoBean.
 */
package com.evredor.rongyun.model;

import java.util.List;

public class BlacklistBean {
    private List<BlockUserInfoBean> data;
    private boolean success;

    public List<BlockUserInfoBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
