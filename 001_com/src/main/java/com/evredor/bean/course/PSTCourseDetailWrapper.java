/*
 * Pairs a success flag with a PSTCourseDetailBean payload, both left unset by the class.
 */
package com.evredor.bean.course;

public class PSTCourseDetailWrapper {
    private PSTCourseDetailBean data;
    private boolean success;

    public PSTCourseDetailBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
