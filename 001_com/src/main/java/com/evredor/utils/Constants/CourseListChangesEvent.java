/*
 * Event holding a single class code, assigned once at construction.
 */
package com.evredor.utils.Constants;

public class CourseListChangesEvent {
    public String newClassCode;
    public CourseListChangesEvent(String code) {
        newClassCode = code;
    }
}
