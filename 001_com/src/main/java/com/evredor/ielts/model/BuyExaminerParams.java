/*
 * Request parameters for buying examiners: a number of days, the examiner IDs and the user ID. It
 * can be built empty and filled through setters, or filled in one step with the all-fields
 * constructor.
 */
package com.evredor.ielts.model;

import java.util.List;

public class BuyExaminerParams {

    private int days;
    private List<Integer> examinerIds;
    private String userId;

    public BuyExaminerParams() {
    }

    public BuyExaminerParams(int days, List<Integer> examinerIds, String userId) {
        this.days = days;
        // Only the list reference is stored, so later changes to the caller's list show up in this
        // object.
        this.examinerIds = examinerIds;
        this.userId = userId;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public List<Integer> getExaminerIds() {
        return examinerIds;
    }

    public void setExaminerIds(List<Integer> examinerIds) {
        this.examinerIds = examinerIds;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
