/*
 * Response envelope carrying only a success flag, which is false unless set.
 */
package com.evredor.review.model;

public class RevisionStateWrapper {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
