package com.evredor.bean.login;

public class UserInformation {
    private MemberInfo member_info;
    private Object reg_date;

    public MemberInfo getMember_info() {
        return member_info;
    }

    public Object getReg_date() {
        return reg_date;
    }
}
