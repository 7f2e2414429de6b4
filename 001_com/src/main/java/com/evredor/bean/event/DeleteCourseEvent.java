/*
 * Wraps one int, type, which the only constructor requires and stores in a public field.
 */
package com.evredor.bean.event;

public class DeleteCourseEvent {
    public int type;

    public DeleteCourseEvent(int type) {
        this.type = type;
    }
}
