/*
 * Response envelope pairing a success flag with the revision timelines data; data may be null.
 */
package com.evredor.review.model;

public class RevisionTimeLinesWrapper {
    private boolean success;
    private RevisionTimeLinesData data;

    public boolean isSuccess() {
        return success;
    }

    public RevisionTimeLinesData getData() {
        return data;
    }
}
