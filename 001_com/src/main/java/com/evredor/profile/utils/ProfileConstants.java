/*
 * Holds profile constants: a request version code, plus one day and one month in milliseconds.
 */
package com.evredor.profile.utils;

public class ProfileConstants {

    //请求资料页面 版本号
    public static final int CHECK_PROFILE_VERSION_CODE = 632;

    //一天的毫秒值
    public static final long TIME_MILLIS_A_DAY = 24 * 60 * 60 * 1000L;
    //一个月的毫秒值 按30天算
    public static final long TIME_MILLIS_A_MONTH = 30 * 24 * 60 * 60 * 1000L;
}
