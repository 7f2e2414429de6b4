/*
 * Read-only member record: a MemberInfo object plus the reg_date kept as a plain string.
 */
package com.evredor.bean.login;

public class UserInformation {
    private MemberInfo member_info;
    private String reg_date;

    public MemberInfo getMember_info() {
        return member_info;
    }

    public String getReg_date() {
        return reg_date;
    }
}
