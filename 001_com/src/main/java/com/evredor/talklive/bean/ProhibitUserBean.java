package com.evredor.talklive.bean;

import java.util.List;

public class ProhibitUserBean {
    private boolean success;
    /**
     * The class nests itself like ProhibitTimeBean: success outside, tabooList inside data.
     */
    private ProhibitUserBean data;
    private List<ProhibitUserBean.ProhibitUser> tabooList;

    public boolean isSuccess() {
        return success;
    }

    public ProhibitUserBean getData() {
        return data;
    }

    public List<ProhibitUserBean.ProhibitUser> getTabooList() {
        return tabooList;
    }

    /**
     * Each entry carries only a user id.
     */
    public static class ProhibitUser {
        private String users_id;

        public String getUsers_id() {
            return users_id;
        }
    }
}
