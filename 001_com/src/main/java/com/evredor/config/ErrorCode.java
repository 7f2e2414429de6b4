/*
 * Server error code constants that the app checks responses against.
 */
package com.evredor.config;

public class ErrorCode {

    /**
     * 登录过期
     */
    public static final int ERROR_LOGIN_EXPIRED = 1005;

}
