/*
 * Parameters to join a team: a string user id and an int team id, with setters only.
 */
package com.evredor.contest.model;

public class JoinTeamParams {
    private String userId;
    private int teamId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
