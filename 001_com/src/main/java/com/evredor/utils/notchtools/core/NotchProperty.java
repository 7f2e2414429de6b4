package com.evredor.utils.notchtools.core;

/**
 * What a full-screen page must leave free at its top: the status bar, or the notch when that is
 * taller.
 */
public class NotchProperty {

    private final int marginTop;

    /**
     * Set once here; the value never changes afterwards.
     */
    public NotchProperty(int marginTop) {
        this.marginTop = marginTop;
    }

    /** The height in px that the page's top bar should move down by. */
    public int getMarginTop() {
        return marginTop;
    }
}
