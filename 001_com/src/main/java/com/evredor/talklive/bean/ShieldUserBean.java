/*
 * Lists shielded users, each reduced to one id read from "shield_users_id". The list starts empty,
 * so it is non-null unless replaced with null.
 */
package com.evredor.talklive.bean;

import com.google.gson.annotations.SerializedName;
import com.evredor.bean.GeneralEntity;

import java.util.ArrayList;
import java.util.List;

public class ShieldUserBean extends GeneralEntity<ShieldUserBean> {

    private List<ShieldUser> myShieldUsersList = new ArrayList<>();

    public List<ShieldUser> getMyShieldUsersList() {
        return myShieldUsersList;
    }

    public void setMyShieldUsersList(List<ShieldUser> myShieldUsersList) {
        this.myShieldUsersList = myShieldUsersList;
    }


    /**
     * A non-static inner class, so new needs an enclosing ShieldUserBean.
     */
    public class ShieldUser {
        @SerializedName("shield_users_id")
        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
