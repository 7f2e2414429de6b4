/*
 * One live course entry: teacher photo, title, code and start and end times kept as strings, so
 * any time comparison needs parsing.
 */
package com.evredor.member.model;

public class MemberLiveCourse {
    private String photo;
    private String title;
    private String startTime;
    private String endTime;
    private String code;

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCode() {
        return code;
    }
}
