package com.evredor.course.model;

/**
 * Upload reply that carries only a success flag.
 */
public class UploadStudyTimeResult {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
