/*
 * Holds a numeric update type and, optionally, whether to switch to the next chapter and that
 * chapter's position; all three fields can be changed through setters.
 */
package com.evredor.course.ui.adapter.payload;

public class UpdatePayload {

    private int type;

    private boolean switchToNext;
    private int nextChapterPosition;

    /**
     * With this constructor switchToNext stays false and nextChapterPosition stays 0, the Java
     * defaults.
     */
    public UpdatePayload(int type) {
        this.type = type;
    }

    public UpdatePayload(int type, boolean switchToNext, int nextChapterPosition) {
        this.type = type;
        this.switchToNext = switchToNext;
        this.nextChapterPosition = nextChapterPosition;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSwitchToNext() {
        return switchToNext;
    }

    public void setSwitchToNext(boolean switchToNext) {
        this.switchToNext = switchToNext;
    }

    public int getNextChapterPosition() {
        return nextChapterPosition;
    }

    public void setNextChapterPosition(int nextChapterPosition) {
        this.nextChapterPosition = nextChapterPosition;
    }
}
