/*
 * Wraps one GradeStatus value; getStatus returns null until it is assigned.
 */
package com.evredor.bean;

public class GradeStatusBean {
    private GradeStatus status;

    public GradeStatus getStatus() {
        return status;
    }
}
