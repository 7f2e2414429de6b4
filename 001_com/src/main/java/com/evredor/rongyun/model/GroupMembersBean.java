/*
 * Plain data holder for a group member lookup result: a success flag and the list of member
 * records, set and read only through its getters and setters.
 */
package com.evredor.rongyun.model;

import java.util.List;

public class GroupMembersBean {

    private boolean success;
    private List<FriendsInfoBean> usersInfo;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<FriendsInfoBean> getUsersInfo() {
        return usersInfo;
    }

    public void setUsersInfo(List<FriendsInfoBean> usersInfo) {
        this.usersInfo = usersInfo;
    }


}
