/*
 * Carries one contest task as filled from JSON. It holds the task's name, icon and description,
 * several vote counts, reward settings, the stage number, name and status, the linked work's id
 * and number, and share info. Fields have only getters and setters, with no checks or derived
 * values.
 */
package com.evredor.contest.model;

import com.evredor.bean.GeneralEntity;

public class ContestTaskBean extends GeneralEntity<ContestTaskBean> {

    /**
     * taskName : 任务一
     * description : 节目描述
     * voteNumber : 10
     * diffVoteNumber : 5
     * awardVote : 12
     * awardFlag : 1
     * stage : 1
     * stageName : 第一阶段
     * stageStatus : 1
     * worksId : 10066
     * worksNumber : A002
     */
    private String taskName;
    private String taskNameIcon;
    private String description;
    /**
     * taskVoteNumber, voteNumber and diffVoteNumber are independent fields. Any relation between
     * these counts is supplied as given, not computed here.
     */
    private int taskVoteNumber;
    private int voteNumber;
    private int diffVoteNumber;
    private int awardVote; //奖励投票数
    private int maxVote; //可排行的最高投票数
    /**
     * Kept as an int rather than a boolean, so a check must compare it with 1. Values other than 1
     * and 0 are not rejected.
     */
    private int awardFlag; //1：有奖励，0：无奖励
    /**
     * A missing stage key leaves the int default 0, which by the rule above reads as the third
     * stage.
     */
    private int stage;   //1：阶段1，2：阶段2，1,2均无的时候就是第三阶段
    private String stageName;
    private int stageStatus;
    /**
     * This is an int, while ContestDetailResult holds worksId as a long. Passing that value in
     * needs a narrowing cast, which truncates any id above 2,147,483,647.
     */
    private int worksId;


    private String worksNumber;
    private ContestShareInfo shareInfo;


    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public int getStageStatus() {
        return stageStatus;
    }

    public void setStageStatus(int stageStatus) {
        this.stageStatus = stageStatus;
    }

    public int getWorksId() {
        return worksId;
    }

    public void setWorksId(int worksId) {
        this.worksId = worksId;
    }

    public String getWorksNumber() {
        return worksNumber;
    }

    public void setWorksNumber(String worksNumber) {
        this.worksNumber = worksNumber;
    }

    public ContestShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ContestShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskNameIcon() {
        return taskNameIcon;
    }

    public void setTaskNameIcon(String taskNameIcon) {
        this.taskNameIcon = taskNameIcon;
    }

    public int getVoteNumber() {
        return voteNumber;
    }

    public void setVoteNumber(int voteNumber) {
        this.voteNumber = voteNumber;
    }

    public int getTaskVoteNumber() {
        return taskVoteNumber;
    }

    public void setTaskVoteNumber(int taskVoteNumber) {
        this.taskVoteNumber = taskVoteNumber;
    }

    public int getDiffVoteNumber() {
        return diffVoteNumber;
    }

    public void setDiffVoteNumber(int diffVoteNumber) {
        this.diffVoteNumber = diffVoteNumber;
    }

    public int getAwardVote() {
        return awardVote;
    }

    public void setAwardVote(int awardVote) {
        this.awardVote = awardVote;
    }

    public int getAwardFlag() {
        return awardFlag;
    }

    public void setAwardFlag(int awardFlag) {
        this.awardFlag = awardFlag;
    }

    public int getMaxVote() {
        return maxVote;
    }

    public void setMaxVote(int maxVote) {
        this.maxVote = maxVote;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
