/*
 * Holds a token string and a success flag; nothing here checks the token against the flag.
 */
package com.evredor.bean;

public class QiniuTokenBean {
    private String token;
    private boolean success;

    public String getToken() {
        return token;
    }

    public boolean isSuccess() {
        return success;
    }
}
