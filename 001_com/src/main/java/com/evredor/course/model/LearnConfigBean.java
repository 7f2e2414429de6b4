/*
 * Holds two grade-setting status values bound to the keys grade_status and has_set_grade_status;
 * the second is stored as text but handed out as an int.
 */
package com.evredor.course.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LearnConfigBean implements Serializable {

    @SerializedName("grade_status")
    private String gradeStatus;
    /** 入学水平设置状态，为空时按0处理 */
    @SerializedName("has_set_grade_status")
    private String hasSetGradeStatus;

    public String getGradeStatus() {
        return gradeStatus;
    }

    public void setGradeStatus(String gradeStatus) {
        this.gradeStatus = gradeStatus;
    }

    /**
     * For example, "1" yields 1. Text that is not a base-10 integer, such as "yes", makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getHasSetGradeStatus() {
        return TextUtils.isEmpty(hasSetGradeStatus) ? 0 : Integer.parseInt(hasSetGradeStatus);
    }

    public void setHasSetGradeStatus(String hasSetGradeStatus) {
        this.hasSetGradeStatus = hasSetGradeStatus;
    }
}
