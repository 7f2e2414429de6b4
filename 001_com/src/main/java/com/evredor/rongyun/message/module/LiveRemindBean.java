package com.evredor.rongyun.message.module;

/**
 * The extra of a live reminder message: state "start" or another (end), the course and the lesson uuid.
 */
public class LiveRemindBean {
    /**
     * No setters or constructor, so these fields are filled only by reflective JSON parsing of the
     * reminder's extra.
     */
    private String state;
    private String courseCode;
    private String uuid;

    public String getState() {
        return state;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getUuid() {
        return uuid;
    }
}
