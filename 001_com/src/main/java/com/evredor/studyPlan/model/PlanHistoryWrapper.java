/*
 * Groups a history response: a success flag, summary counts in PlanStaticsBean and the list of
 * PlanHistoryBean records.
 */
package com.evredor.studyPlan.model;

import java.util.List;

public class PlanHistoryWrapper {

    private PlanStaticsBean statics;
    private boolean success;
    /**
     * Unlike todayGoals in PlanDetailWrapper, this list has no initializer, so getHistory returns
     * null until it is set.
     */
    private List<PlanHistoryBean> history;

    public PlanStaticsBean getStatics() {
        return statics;
    }

    public void setStatics(PlanStaticsBean statics) {
        this.statics = statics;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<PlanHistoryBean> getHistory() {
        return history;
    }

    public void setHistory(List<PlanHistoryBean> history) {
        this.history = history;
    }
}
