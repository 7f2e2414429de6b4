/*
 * Holds a contest's timeline data as filled from JSON: the contest id and name, an upload flag,
 * share info and the list of timeline entries. Each is reached through a plain getter and setter.
 */
package com.evredor.contest.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class ContestTimeLineBean extends GeneralEntity<ContestTimeLineBean>{

    /**
     * worksUploadFlag : 1
     * competitionName : 2016欢乐英语周挑战赛
     * competitionId : 13
     */

    private int worksUploadFlag;
    private ContestShareInfo shareInfo;
    private String competitionName;
    private int competitionId;
    /**
     * With no initializer this is null when the response omits timelines. The getter returns the
     * stored list itself, so changes to it affect this object.
     */
    private List<ContestTimeLine> timelines;

    public int getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(int competitionId) {
        this.competitionId = competitionId;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public ContestShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ContestShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public int getWorksUploadFlag() {
        return worksUploadFlag;
    }

    public void setWorksUploadFlag(int worksUploadFlag) {
        this.worksUploadFlag = worksUploadFlag;
    }

    public List<ContestTimeLine> getTimelines() {
        return timelines;
    }

    public void setTimelines(List<ContestTimeLine> timelines) {
        this.timelines = timelines;
    }
}
