/*
 * Result of setting a study plan: the success flag and the plan's id.
 */
package com.evredor.studyPlan.model;

public class SetStudyPlanResult {
    private boolean success;
    private String plan_id;

    public boolean isSuccess() {
        return success;
    }

    public String getPlan_id() {
        return plan_id;
    }
}
