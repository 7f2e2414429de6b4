/*
 * Describes one part of a plan chapter: an activity code, a finished flag and two int resource
 * values. PlanChapter keeps a list of these.
 */
package com.evredor.studyPlan.model;

/**
 * 学习计划部分
 */
public class PlanPart {

    private String activity_code;
    private boolean finished;
    /**
     * Both resource values start at -1 instead of 0, so a part whose values were never set returns
     * -1 from either getter.
     */
    private int partUnfinishedRes = -1;
    private int partFinishedRes = -1;

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public String getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(String activity_code) {
        this.activity_code = activity_code;
    }

    public int getPartUnfinishedRes() {
        return partUnfinishedRes;
    }

    public void setPartUnfinishedRes(int partUnfinishedRes) {
        this.partUnfinishedRes = partUnfinishedRes;
    }

    public int getPartFinishedRes() {
        return partFinishedRes;
    }

    public void setPartFinishedRes(int partFinishedRes) {
        this.partFinishedRes = partFinishedRes;
    }
}
