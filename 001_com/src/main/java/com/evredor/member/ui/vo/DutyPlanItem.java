/*
 * Row model for a duty-plan list. The type is fixed at construction, while teacher, date and week
 * are filled in afterwards through setters and stay null until set.
 */
package com.evredor.member.ui.vo;

import com.evredor.member.model.DutyPlanTeacher;

public class DutyPlanItem {
    private int type;
    private DutyPlanTeacher teacher;
    private String date;
    private String week;

    /**
     * The type is the only constructor argument and has no setter, so a row's kind cannot change
     * after creation.
     */
    public DutyPlanItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public DutyPlanTeacher getTeacher() {
        return teacher;
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public void setTeacher(DutyPlanTeacher teacher) {
        this.teacher = teacher;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
