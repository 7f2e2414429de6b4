package com.evredor.course.model.live;

import java.io.Serializable;

/**
 * Serializable play state holding just the finished flag.
 */
public class LiveFinishState implements Serializable {
    private boolean finished;

    public boolean isFinished() {
        return finished;
    }
}
