/*
 * Carries one success flag, which reads false until assigned.
 */
package com.evredor.bean;

public class ShareGetCoin {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
