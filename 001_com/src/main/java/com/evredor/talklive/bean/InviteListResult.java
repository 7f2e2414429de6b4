/*
 * Holds a list of ApplyUser entries that Gson fills from the payload key queryForList, through a
 * plain getter and setter with no checks.
 */
package com.evredor.talklive.bean;

import com.google.gson.annotations.SerializedName;
import com.evredor.bean.GeneralEntity;

import java.util.List;

public class InviteListResult extends GeneralEntity<InviteListResult> {

    @SerializedName("queryForList")
    private List<ApplyUser> list;

    public List<ApplyUser> getList() {
        return list;
    }

    public void setList(List<ApplyUser> list) {
        this.list = list;
    }
}
