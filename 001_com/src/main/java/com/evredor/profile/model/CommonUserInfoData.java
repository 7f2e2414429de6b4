/*
 * Wraps one CommonUserInfo under the key info; it is null until set.
 */
package com.evredor.profile.model;

public class CommonUserInfoData {
    private CommonUserInfo info;

    public CommonUserInfo getInfo() {
        return info;
    }

    public void setInfo(CommonUserInfo info) {
        this.info = info;
    }
}
