/*
 * Carries only a success flag, false until filled from outside.
 */
package com.evredor.contest.model;

public class VoteResult {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
