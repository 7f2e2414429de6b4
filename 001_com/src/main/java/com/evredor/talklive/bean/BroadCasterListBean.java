/*
 * Holds the BroadCasterBean seat list. It starts as an empty ArrayList, so getMemberList returns
 * non-null until a setter passes null.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.util.ArrayList;
import java.util.List;

public class BroadCasterListBean extends GeneralEntity<BroadCasterListBean> {

    private List<BroadCasterBean> memberList = new ArrayList<>();

    public List<BroadCasterBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<BroadCasterBean> memberList) {
        this.memberList = memberList;
    }
}
