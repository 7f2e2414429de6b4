/*
 * One day of a duty plan: its date and week strings and the DutyPlanTeacher entries for that day.
 */
package com.evredor.member.model;

import java.util.List;

public class DutyInfo {
    private List<DutyPlanTeacher> dutyPlanTeacherList;
    private String date;
    private String week;

    public List<DutyPlanTeacher> getDutyPlanTeacherList() {
        return dutyPlanTeacherList;
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }
}
