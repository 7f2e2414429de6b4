/*
 * Bean whose data field holds another TeamStateBean, so one class serves as both the outer reply
 * (success, data) and its payload (teamId, userName, applyStatus).
 */
package com.evredor.contest.model;

public class TeamStateBean {
    private TeamStateBean data;
    private int teamId;
    private String userName;
    private int applyStatus;
    private boolean success;

    public TeamStateBean getData() {
        return data;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getUserName() {
        return userName;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public boolean isSuccess() {
        return success;
    }
}
