/*
 * Carries only a success flag, false unless assigned from outside.
 */
package com.evredor.bean.course;

public class SubscribeResultWrapper {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
