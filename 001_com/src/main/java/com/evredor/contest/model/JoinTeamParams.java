package com.evredor.contest.model;

public class JoinTeamParams {
    private int teamId;
    private String userId;

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
