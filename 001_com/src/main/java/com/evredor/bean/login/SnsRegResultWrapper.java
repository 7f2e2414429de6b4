/*
 * Read-only envelope pairing a SnsRegResultBean payload with a success flag.
 */
package com.evredor.bean.login;

public class SnsRegResultWrapper {
    private SnsRegResultBean data;
    private boolean success;

    public SnsRegResultBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
