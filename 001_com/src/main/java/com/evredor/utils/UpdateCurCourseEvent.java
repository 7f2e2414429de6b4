/*
 * Carries a new class code, given at construction, in a public field.
 */
package com.evredor.utils;

public class UpdateCurCourseEvent {

    public String newClassCode;

    public UpdateCurCourseEvent(String code) {
        this.newClassCode = code;
    }
}
