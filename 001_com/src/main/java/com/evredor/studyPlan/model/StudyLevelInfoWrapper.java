/*
 * Carries a level-info response: a success flag, the finished level, the finishedPerDay list of
 * integers and a list of LevelInfoBean entries. Neither list has an initializer, so both are null
 * until set.
 */
package com.evredor.studyPlan.model;

import java.util.List;

/**
 * 获取课程等级信息
 */
public class StudyLevelInfoWrapper {

    private int finishedLevel;
    private boolean success;
    /**
     * Elements are boxed Integers, so unboxing a null element to int throws NullPointerException.
     */
    private List<Integer> finishedPerDay;
    private List<LevelInfoBean> levelInfo;

    public int getFinishedLevel() {
        return finishedLevel;
    }

    public void setFinishedLevel(int finishedLevel) {
        this.finishedLevel = finishedLevel;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<Integer> getFinishedPerDay() {
        return finishedPerDay;
    }

    public void setFinishedPerDay(List<Integer> finishedPerDay) {
        this.finishedPerDay = finishedPerDay;
    }

    public List<LevelInfoBean> getLevelInfo() {
        return levelInfo;
    }

    public void setLevelInfo(List<LevelInfoBean> levelInfo) {
        this.levelInfo = levelInfo;
    }
}
