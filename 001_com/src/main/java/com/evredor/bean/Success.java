/*
 * Carries a single success flag, which reads false until assigned.
 */
package com.evredor.bean;

public class Success {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
