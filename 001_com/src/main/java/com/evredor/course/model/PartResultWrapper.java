/*
 * Response envelope: a success flag and a PartResultBean payload that may be null.
 */
package com.evredor.course.model;

public class PartResultWrapper {
    private boolean success;
    private PartResultBean data;

    public boolean isSuccess() {
        return success;
    }

    public PartResultBean getData() {
        return data;
    }
}
