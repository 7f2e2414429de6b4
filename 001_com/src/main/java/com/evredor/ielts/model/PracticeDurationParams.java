/*
 * Pairs a time value with a user id, both set once in the constructor.
 */
package com.evredor.ielts.model;

public class PracticeDurationParams {
    private int time;
    private String userId;

    public PracticeDurationParams(int time, String userId) {
        this.time = time;
        this.userId = userId;
    }
}
