package com.evredor.course.model.test;

/**
 * Response envelope pairing a success flag with grade test content data.
 */
public class GradeTestContentWrapper {
    private GradeTestContentData data;
    private boolean success;

    public GradeTestContentData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
