/*
 * A finished flag and an int progress, both fixed in the constructor and read through getters.
 */
package com.evredor.course.model;

public class ChapterResult {
    private boolean finished;
    private int progress;

    public ChapterResult(boolean finished, int progress) {
        this.finished = finished;
        this.progress = progress;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getProgress() {
        return progress;
    }
}
