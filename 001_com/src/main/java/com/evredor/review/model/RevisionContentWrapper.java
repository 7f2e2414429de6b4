/*
 * Response envelope pairing a success flag with the revision content data; data may be null.
 */
package com.evredor.review.model;

public class RevisionContentWrapper {
    private boolean success;
    private RevisionContentData data;

    public boolean isSuccess() {
        return success;
    }

    public RevisionContentData getData() {
        return data;
    }
}
