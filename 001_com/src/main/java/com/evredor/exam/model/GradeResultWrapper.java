/*
 * Holds a GradeResultBean payload and a success flag, both readable only through getters.
 */
package com.evredor.exam.model;

public class GradeResultWrapper {
    private GradeResultBean data;
    private boolean success;

    public GradeResultBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
