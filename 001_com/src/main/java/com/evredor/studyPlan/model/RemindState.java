/*
 * Keeps the reminder time and state as raw strings. Neither is parsed or checked here, so any
 * format passes through.
 */
package com.evredor.studyPlan.model;

public class RemindState {

    private String remindTime;
    private String state;

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
