/*
 * Request parameters built through setters: an invite code and a user id, with no getters.
 */
package com.evredor.contest.model;

public class TeamStateRequestParams {
    private String inviteCode;
    private String userId;

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
