/*
 * Says whether a daily plan has been set and which plan it is.
 */
package com.evredor.course.model;

import java.io.Serializable;

/**
 * 是否已经设置过每日学习计划
 */

public class LearnPlanBean implements Serializable{

    /**
     * Defaults mean a fresh bean reads as not set, with an empty id rather than null.
     */
    private boolean has_set = false;

    private String plan_id = "";

    public boolean isHas_set() {
        return has_set;
    }

    public void setHas_set(boolean has_set) {
        this.has_set = has_set;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }
}
