/*
 * Duty plan response: a success flag and a DutyPlanData payload.
 */
package com.evredor.member.model;

public class DutyPlanWrapper {
    private boolean success;
    private DutyPlanData data;

    public boolean isSuccess() {
        return success;
    }

    public DutyPlanData getData() {
        return data;
    }
}
