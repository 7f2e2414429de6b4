/*
 * Keeps user role codes as string constants, each with its meaning in a trailing comment.
 */
package com.evredor.utils;

/**
 * Description: 用户角色
 */
public class Role {
    public final static String ROLE_LANGUAGE_AMBASSADOR = "100";//语言大使
    public final static String ROLE_OFFICIAL_ACCOUNT = "1000";//官方账号
    public final static String ROLE_AUDITOR = "2000";//审核账号
    public final static String ROLE_OFFICIAL_FAKE_USER = "10";//官方小号

    public final static String ROLE_DYNAMIC_FAKE_USER = "5000";//动态假用户
}
