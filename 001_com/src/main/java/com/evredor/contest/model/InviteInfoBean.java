/*
 * Invite reply. The top-level data field is another InviteInfoBean, whose QR code link and invite
 * code are read, next to a success flag.
 */
package com.evredor.contest.model;

public class InviteInfoBean {
    private InviteInfoBean data;
    private String qrCodeUrl;
    private String inviteCode;
    private boolean success;

    public InviteInfoBean getData() {
        return data;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public boolean isSuccess() {
        return success;
    }
}
