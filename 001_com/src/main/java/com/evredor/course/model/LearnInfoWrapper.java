/*
 * Response envelope wrapping a LearnInfoBean payload with a success flag.
 */
package com.evredor.course.model;

public class LearnInfoWrapper {
    private LearnInfoBean data;
    private boolean success;

    public LearnInfoBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
