/*
 * Plain data holder pairing a group id string with an int is_full value, exposed through matching
 * getters and setters.
 */
package com.evredor.Rest.Model.Store;

public class CourseClassSimple {

    private String group_id;
    private int is_full;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public int getIs_full() {
        return is_full;
    }

    public void setIs_full(int is_full) {
        this.is_full = is_full;
    }
}
