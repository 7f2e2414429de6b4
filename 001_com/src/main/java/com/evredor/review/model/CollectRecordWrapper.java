/*
 * Response envelope pairing a success flag with the collect record data; data may be null.
 */
package com.evredor.review.model;

public class CollectRecordWrapper {
    private CollectRecordData data;
    private boolean success;

    public CollectRecordData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
