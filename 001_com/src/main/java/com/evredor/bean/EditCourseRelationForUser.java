/*
 * Holds three int codes about a user's relation to a course; each reads 0 until its setter runs.
 */
package com.evredor.bean;

/**
 * No field has a declared range of allowed values, so any int is stored as given.
 */
public class EditCourseRelationForUser {
    private int has_apply;
    private int apply_status;
    private int role;


    public int getHas_apply() {
        return has_apply;
    }

    public void setHas_apply(int has_apply) {
        this.has_apply = has_apply;
    }

    public int getApply_status() {
        return apply_status;
    }

    public void setApply_status(int apply_status) {
        this.apply_status = apply_status;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
