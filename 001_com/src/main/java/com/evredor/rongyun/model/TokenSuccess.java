/*
 * Token response holding the token string and whether the request succeeded.
 */
package com.evredor.rongyun.model;

public class TokenSuccess {
    private String token;
    private boolean success;

    public String getToken() {
        return token;
    }

    public boolean isSuccess() {
        return success;
    }
}
