/*
 * Pairs a success flag with a PraiseUsersBean; praise_users stays null until setPraise_users runs,
 * whatever success holds.
 */
package com.evredor.bean;

public class PraiseUsersWrapper {
    private boolean success;
    private PraiseUsersBean praise_users;

    public PraiseUsersBean getPraise_users() {
        return praise_users;
    }

    public void setPraise_users(PraiseUsersBean praise_users) {
        this.praise_users = praise_users;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
