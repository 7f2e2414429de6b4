/*
 * Holds two pairs of int course counts, one prefixed all and one prefixed week, each with a
 * finished counterpart. No rule here keeps a finished count at or below its total, and
 * PlanDetailWrapper carries this object.
 */
package com.evredor.studyPlan.model;

public class PlanInfo {

    /**
     * Nothing here derives a ratio. In int division, 3 finished out of 12 gives 0, and a total of
     * 0 throws ArithmeticException.
     */
    private int allCoreCourse;
    private int allFinishedCoreCourse;
    private int weekCoreCourse;
    private int weekFinishedCoreCourse;

    public int getAllCoreCourse() {
        return allCoreCourse;
    }

    public void setAllCoreCourse(int allCoreCourse) {
        this.allCoreCourse = allCoreCourse;
    }

    public int getAllFinishedCoreCourse() {
        return allFinishedCoreCourse;
    }

    public void setAllFinishedCoreCourse(int allFinishedCoreCourse) {
        this.allFinishedCoreCourse = allFinishedCoreCourse;
    }

    public int getWeekCoreCourse() {
        return weekCoreCourse;
    }

    public void setWeekCoreCourse(int weekCoreCourse) {
        this.weekCoreCourse = weekCoreCourse;
    }

    public int getWeekFinishedCoreCourse() {
        return weekFinishedCoreCourse;
    }

    public void setWeekFinishedCoreCourse(int weekFinishedCoreCourse) {
        this.weekFinishedCoreCourse = weekFinishedCoreCourse;
    }
}
