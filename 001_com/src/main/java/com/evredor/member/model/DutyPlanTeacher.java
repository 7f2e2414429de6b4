/*
 * One teacher slot in a day's plan. Start and end are strings, unlike DutyTeacher's long
 * startTime, so comparing times needs parsing first.
 */
package com.evredor.member.model;

public class DutyPlanTeacher {
    private String startTime;
    private String endTime;
    private String photo;
    private String languages;
    private String name;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPhoto() {
        return photo;
    }

    public String getLanguages() {
        return languages;
    }

    public String getName() {
        return name;
    }
}
