/*
 * Reply holding only a success flag, which has no setter.
 */
package com.evredor.contest.model;

public class ForwardResult {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
