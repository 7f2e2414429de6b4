/*
 * Learning goal: a target in seconds plus a reminder switch and the reminder time as a string.
 */
package com.evredor.course.model;

public class LearnGoal {
    private boolean remindState;
    private String remindTime;
    private int seconds;

    public boolean isRemindState() {
        return remindState;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public int getSeconds() {
        return seconds;
    }
}
