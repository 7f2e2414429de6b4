/*
 * Response envelope wrapping a SignRecordBean payload with a success flag.
 */
package com.evredor.course.model;

public class SignRecordWrapper {
    private SignRecordBean data;
    private boolean success;

    public SignRecordBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
