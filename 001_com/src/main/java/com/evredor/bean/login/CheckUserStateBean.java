/*
 * Reports a user's state: whether a phone is bound, whether the user is new, and two
 * AccountInfoBean values, one for the social account and one for the user. Only accessors exist,
 * so both booleans default to false and both account fields to null.
 */
package com.evredor.bean.login;

/**
 * [用户状态]
 * 
 */

public class CheckUserStateBean {

    /**
     * hasPhone : true
     * isNew : true
     * snsUser :
     * userInfo :
     */

    private boolean hasPhone;
    private boolean isNew;
    private AccountInfoBean snsUser;
    private AccountInfoBean userInfo;

    public boolean isHasPhone() {
        return hasPhone;
    }

    public void setHasPhone(boolean hasPhone) {
        this.hasPhone = hasPhone;
    }

    public boolean isIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public AccountInfoBean getSnsUser() {
        return snsUser;
    }

    public void setSnsUser(AccountInfoBean snsUser) {
        this.snsUser = snsUser;
    }

    public AccountInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(AccountInfoBean userInfo) {
        this.userInfo = userInfo;
    }

}
