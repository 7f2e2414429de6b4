/*
 * Holds a stage award as filled from JSON: an image reference, the number of reward votes and the
 * stage it belongs to, each with a plain getter and setter.
 */
package com.evredor.contest.model;

import com.evredor.bean.GeneralEntity;

public class TaskAwardBean extends GeneralEntity<TaskAwardBean>{

    /**
     * awardVote : 1000
     * stage : 1
     */

    private String awardImg;
    private int  awardVote;
    private int stage;  //阶段

    public String getAwardImg() {
        return awardImg;
    }

    public void setAwardImg(String awardImg) {
        this.awardImg = awardImg;
    }

    public int getAwardVote() {
        return awardVote;
    }

    public void setAwardVote(int awardVote) {
        this.awardVote = awardVote;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }
}
