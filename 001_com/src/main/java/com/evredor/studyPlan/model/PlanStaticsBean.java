/*
 * Holds the same three int counters as FinishedInfoBean but as a separate type, so values move
 * between the two only by copying each field. PlanHistoryWrapper holds one as its statics.
 */
package com.evredor.studyPlan.model;

public class PlanStaticsBean {

    private int finisheBfNum;
    private int finishedNum;
    private int unFinishedNum;

    public int getFinisheBfNum() {
        return finisheBfNum;
    }

    public void setFinisheBfNum(int finisheBfNum) {
        this.finisheBfNum = finisheBfNum;
    }

    public int getFinishedNum() {
        return finishedNum;
    }

    public void setFinishedNum(int finishedNum) {
        this.finishedNum = finishedNum;
    }

    public int getUnFinishedNum() {
        return unFinishedNum;
    }

    public void setUnFinishedNum(int unFinishedNum) {
        this.unFinishedNum = unFinishedNum;
    }
}
