package com.evredor.course.model.live;

public class LiveFinishState {
    private boolean finished;

    public boolean isFinished() {
        return finished;
    }
}
