/*
 * Holds a has_dated flag, a start time and a teacher nickname; has_dated is an int rather than a
 * boolean, so callers compare numbers.
 */
package com.evredor.bean;

public class HasDatedBean {
    private int has_dated;
    private int start_time;
    private String teacher_nickname;

    public int getHas_dated() {
        return has_dated;
    }

    public int getStart_time() {
        return start_time;
    }

    public String getTeacher_nickname() {
        return teacher_nickname;
    }
}
