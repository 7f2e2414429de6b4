/*
 * Carries one byte code; the constructor accepts any byte, not only LOAD_DONE or LOAD_FAIL.
 */
package com.evredor.bean.event;

public class CourseLoadingEvent {
    public static final byte LOAD_DONE = 0xF;
    public static final byte LOAD_FAIL = 0x1F;
    private byte event;

    public CourseLoadingEvent(byte e) {
        event = e;
    }

    public byte getEvent() {
        return event;
    }
}
