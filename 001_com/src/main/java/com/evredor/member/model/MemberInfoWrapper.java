/*
 * Response shape: a success flag and a MemberInfoData payload, which is null when absent.
 */
package com.evredor.member.model;

public class MemberInfoWrapper {
    private boolean success;
    private MemberInfoData data;

    public boolean isSuccess() {
        return success;
    }

    public MemberInfoData getData() {
        return data;
    }
}
