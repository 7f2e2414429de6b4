/*
 * Carries one day's study-plan response: a success flag, the overstep value, counters in PlanInfo,
 * reminder settings in RemindState, the chapters set as today's goals and a count of unfinished
 * days. Only overStep uses a renamed JSON key, and Gson matches the other fields by name.
 */
package com.evredor.studyPlan.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取学习计划当天的信息
 */
public class PlanDetailWrapper {

    @SerializedName("overstep")
    private float overStep;
    private PlanInfo planInfo;
    private RemindState remindState;
    /**
     * Starts empty, so a response without todayGoals still yields a list to iterate, unless
     * setTodayGoals is given null.
     */
    private List<PlanChapter> todayGoals = new ArrayList<>();
    private int unfinishedDays;
    private boolean success;


    public float getOverStep() {
        return overStep;
    }

    public void setOverStep(float overStep) {
        this.overStep = overStep;
    }

    public PlanInfo getPlanInfo() {
        return planInfo;
    }

    public void setPlanInfo(PlanInfo planInfo) {
        this.planInfo = planInfo;
    }

    public RemindState getRemindState() {
        return remindState;
    }

    public void setRemindState(RemindState remindState) {
        this.remindState = remindState;
    }

    public List<PlanChapter> getTodayGoals() {
        return todayGoals;
    }

    public void setTodayGoals(List<PlanChapter> todayGoals) {
        this.todayGoals = todayGoals;
    }

    public int getUnfinishedDays() {
        return unfinishedDays;
    }

    public void setUnfinishedDays(int unfinishedDays) {
        this.unfinishedDays = unfinishedDays;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
