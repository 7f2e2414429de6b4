/*
 * Holds a single hasEnrolled flag, which stays false until setHasEnrolled is called.
 */
package com.evredor.bean.feed;

public class OlympicEnrollStateData {

    private boolean hasEnrolled;

    public boolean isHasEnrolled() {
        return hasEnrolled;
    }

    public void setHasEnrolled(boolean hasEnrolled) {
        this.hasEnrolled = hasEnrolled;
    }
}
