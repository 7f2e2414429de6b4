/*
 * Holds three int counters with plain getters and setters. It computes nothing, and no rule ties
 * the counts to each other. UserRankInfoBean holds one of these for each ranking entry.
 */
package com.evredor.studyPlan.model;

/**
 * 活动完成情况、预习
 */
public class FinishedInfoBean {

    /**
     * All three default to 0, so an unset count reads the same as a real zero.
     */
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
