/*
 * Response envelope: a success flag and a LearnRecordRankData payload that may be null.
 */
package com.evredor.course.model;

public class LearnRecordRankWrapper {
    private LearnRecordRankData data;
    private boolean success;

    public LearnRecordRankData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
