package com.evredor.utils;

/**
 * A plain EventBus message: subscribers switch on the text (e.g. "getReply", "CourseReload");
 * some senders add the position of the item concerned.
 */
public class BusEvent {
    /**
     * Subscribers compare this exact text, so a changed string reaches none of them.
     */
    public String message;
    /**
     * -1 when the sender gives no position.
     */
    public int position = -1;

    public BusEvent(String message) {
        this.message = message;
    }

    public BusEvent(String message, int position) {
        this.message = message;
        this.position = position;
    }
}
