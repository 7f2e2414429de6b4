/*
 * Response envelope carrying only a success flag, which is false unless something sets it.
 */
package com.evredor.profile.model;

public class NoviceGiftWrapper {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
