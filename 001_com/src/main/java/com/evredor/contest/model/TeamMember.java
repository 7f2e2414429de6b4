/*
 * Profile and status of one team member: photo, nickname, school, role tag, teacher, user id and
 * three int flags for leader, invite and remove. Photo, nickname, school, leader flag and role tag
 * have only getters, so their values come from outside. Invite flag, remove flag, teacher and user
 * id can be changed after creation. Implements Serializable, and every field is a String or an
 * int.
 */
package com.evredor.contest.model;

import java.io.Serializable;

public class TeamMember implements Serializable {
    private String photo;
    private String nickname;
    private String school;
    private int leaderFlag;
    private String userId;
    private int inviteFlag;
    private int removeFlag;
    private String teacher;
    private String roleTag;

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSchool() {
        return school;
    }

    public int getLeaderFlag() {
        return leaderFlag;
    }

    public String getUserId() {
        return userId;
    }

    public void setInviteFlag(int inviteFlag) {
        this.inviteFlag = inviteFlag;
    }

    public void setRemoveFlag(int removeFlag) {
        this.removeFlag = removeFlag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public int getInviteFlag() {
        return inviteFlag;
    }

    public String getRoleTag() {
        return roleTag;
    }

    public int getRemoveFlag() {
        return removeFlag;
    }

    public String getTeacher() {
        return teacher;
    }
}
