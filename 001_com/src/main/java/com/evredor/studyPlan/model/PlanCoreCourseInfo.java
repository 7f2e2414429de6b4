/*
 * One core course of a plan: its activity code and whether it is finished.
 */
package com.evredor.studyPlan.model;

public class PlanCoreCourseInfo {
    private String activity_code;
    private boolean finished;

    public String getActivity_code() {
        return activity_code;
    }

    public boolean isFinished() {
        return finished;
    }
}
