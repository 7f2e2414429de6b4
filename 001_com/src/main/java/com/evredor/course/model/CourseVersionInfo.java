/*
 * A uuid with its update time as a long, both read-only.
 */
package com.evredor.course.model;

public class CourseVersionInfo {
    private String uuid;
    private long updateTime;

    public String getUuid() {
        return uuid;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
