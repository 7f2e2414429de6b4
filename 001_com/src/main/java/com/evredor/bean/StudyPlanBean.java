/*
 * Holds a plan_schedule string and the plan list of StudyPlan entries, both returned as stored.
 */
package com.evredor.bean;

import java.util.List;

public class StudyPlanBean {
    private String plan_schedule;
    private List<StudyPlan> plan;

    public String getPlan_schedule() {
        return plan_schedule;
    }

    public List<StudyPlan> getPlan() {
        return plan;
    }
}
