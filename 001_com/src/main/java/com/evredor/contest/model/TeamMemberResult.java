/*
 * Fields are plain and unchecked. Nothing here keeps teamSize within maxTeamSize or in step with
 * the member list, and the flags are ints that callers compare with 1 or 0.
 */
package com.evredor.contest.model;

import com.evredor.bean.GeneralEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 队伍成员展示信息
 */
public class TeamMemberResult extends GeneralEntity<TeamMemberResult> {

    private int teamId;
    /**
     * Not derived from teamUserList, so it can differ from the list's size, and nothing here
     * checks it against maxTeamSize.
     */
    private int teamSize;
    private int maxTeamSize;
    private int removeFlag;  //1：移除，0：不移除
    private int inviteFlag; //1：邀请，0：不邀请
    private int taskTabFlag; //任务标签右上默认的标识，1:有，0：无
    private String teacher; //指导老师
    /**
     * Starts as an empty list, so a freshly built instance never returns null here, though
     * setTeamUserList can still store null. The getter returns this same list, so callers that add
     * to it change this object.
     */
    private List<TeamMember> teamUserList = new ArrayList<>();

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getTeamSize() {
        return teamSize;
    }

    public void setTeamSize(int teamSize) {
        this.teamSize = teamSize;
    }

    public int getMaxTeamSize() {
        return maxTeamSize;
    }

    public void setMaxTeamSize(int maxTeamSize) {
        this.maxTeamSize = maxTeamSize;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public int getRemoveFlag() {
        return removeFlag;
    }

    public void setRemoveFlag(int removeFlag) {
        this.removeFlag = removeFlag;
    }

    public int getInviteFlag() {
        return inviteFlag;
    }

    public void setInviteFlag(int inviteFlag) {
        this.inviteFlag = inviteFlag;
    }

    public int getTaskTabFlag() {
        return taskTabFlag;
    }

    public void setTaskTabFlag(int taskTabFlag) {
        this.taskTabFlag = taskTabFlag;
    }

    public List<TeamMember> getTeamUserList() {
        return teamUserList;
    }

    public void setTeamUserList(List<TeamMember> teamUserList) {
        this.teamUserList = teamUserList;
    }
}
