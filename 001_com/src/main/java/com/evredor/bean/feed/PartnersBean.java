/*
 * Holds a page_time number and a list of PartnersInfo entries, each read and written through a
 * plain getter and setter pair.
 */
package com.evredor.bean.feed;

import java.util.List;

public class PartnersBean {

    private int page_time;
    /**
     * Has no initializer, so getUserInfos returns null until setUserInfos runs.
     */
    private List<PartnersInfo> userInfos;

    public int getPage_time() {
        return page_time;
    }

    public void setPage_time(int page_time) {
        this.page_time = page_time;
    }

    public List<PartnersInfo> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(List<PartnersInfo> userInfos) {
        this.userInfos = userInfos;
    }

    public static class UserInfosBean {

    }
}
