// Stand-in for Alibaba OpenIM's Account: the signed-in account's long id and first-login flag.
package com.alibaba.mobileim.lib.presenter.account;

public class Account {
    private final String lid;
    private boolean firstLogin = true;

    public Account(String lid) {
        this.lid = lid;
    }

    public String getLid() {
        return lid;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public com.alibaba.mobileim.lib.presenter.contact.ContactManager getContactManager() {
        return com.alibaba.mobileim.WXAPI.getInstance().getContactManager();
    }
}
