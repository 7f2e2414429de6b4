/*
 * Token response reduced to its success flag; no token field is kept.
 */
package com.evredor.talklive.bean;

public class AgoraTokenBean {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
