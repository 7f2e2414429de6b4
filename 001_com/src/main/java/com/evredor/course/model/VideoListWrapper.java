package com.evredor.course.model;

/**
 * Reply that carries only a success flag.
 */
public class VideoListWrapper {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
