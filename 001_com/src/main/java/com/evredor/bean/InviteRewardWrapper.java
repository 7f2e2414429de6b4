/*
 * Holds an invite id together with a success flag, through plain getters and setters with no
 * checks; success is false until set.
 */
package com.evredor.bean;

public class InviteRewardWrapper {
    private String inviteId;
    private boolean success;

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
