/*
 * Groups the lists shown on the more page: joined classes, the user's courses and owned classes.
 */
package com.evredor.bean;

import java.util.List;

/**
 * 更多页使用数据
 */

public class MoreInfo {

    /**
     * None of the three lists has an initializer, so each is null until its setter runs.
     */
    private List<JoinCls> join_cls;

    private List<MyCourse> my_course;

    private List<OwnCls> own_cls;

    public List<JoinCls> getJoin_cls() {
        return join_cls;
    }

    public void setJoin_cls(List<JoinCls> join_cls) {
        this.join_cls = join_cls;
    }

    public List<MyCourse> getMy_course() {
        return my_course;
    }

    public void setMy_course(List<MyCourse> my_course) {
        this.my_course = my_course;
    }

    public List<OwnCls> getOwn_cls() {
        return own_cls;
    }

    public void setOwn_cls(List<OwnCls> own_cls) {
        this.own_cls = own_cls;
    }

}
