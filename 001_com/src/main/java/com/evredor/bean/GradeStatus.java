/*
 * Holds two int flags and one status string with plain accessors.
 */
package com.evredor.bean;

public class GradeStatus {
    /**
     * Both has_set fields are ints, not booleans, and read 0 until set.
     */
    private int has_set_grade_status;
    private int has_set_learn_plan;
    /**
     * Defaults to "", so getGrade_status returns a non-null value unless null is stored.
     */
    private String grade_status  = "";

    public int getHas_set_grade_status() {
        return has_set_grade_status;
    }

    public void setHas_set_grade_status(int has_set_grade_status) {
        this.has_set_grade_status = has_set_grade_status;
    }

    public String getGrade_status() {
        return grade_status;
    }

    public void setGrade_status(String grade_status) {
        this.grade_status = grade_status;
    }

    public int getHas_set_learn_plan() {
        return has_set_learn_plan;
    }

    public void setHas_set_learn_plan(int has_set_learn_plan) {
        this.has_set_learn_plan = has_set_learn_plan;
    }
}
