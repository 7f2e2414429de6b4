/*
 * Invite response holding a success flag and a nested bean whose only field is an int code, which
 * is 0 until the object is filled.
 */
package com.evredor.talklive.bean;

public class InviteResult {
    private boolean success;
    private InviteResult.InviteResultBean data;

    public boolean isSuccess() {
        return success;
    }

    public InviteResult.InviteResultBean getData() {
        return data;
    }

    public static class InviteResultBean {
        private int code;

        public int getCode() {
            return code;
        }
    }
}
