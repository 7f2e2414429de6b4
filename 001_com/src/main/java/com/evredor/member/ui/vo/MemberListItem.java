/*
 * One row of a mixed member list. type, one of the six constants, marks which payload field (duty
 * teacher, live course, radio course or title) the row uses; the class itself does not enforce
 * this. moreExpanded is a plain flag with no logic here.
 */
package com.evredor.member.ui.vo;

import com.evredor.member.model.DutyTeacher;
import com.evredor.member.model.MemberCourse;
import com.evredor.member.model.MemberLiveCourse;

public class MemberListItem {
    /**
     * Row kind codes 1 to 6, kept in type. Nothing checks that a value is one of them.
     */
    public static final int DUTY_TEACHER_TITLE = 1;
    public static final int DUTY_TEACHER = 2;
    public static final int TITLE = 3;
    public static final int LIVE = 4;
    public static final int RADIO = 5;
    public static final int MORE = 6;

    private DutyTeacher dutyTeacher;
    private MemberLiveCourse live;
    private MemberCourse radio;
    private String title;
    private int type;
    private boolean moreExpanded;

    /**
     * Payload fields stay null until their setters are called.
     */
    public MemberListItem(int type) {
        this.type = type;
    }

    public DutyTeacher getDutyTeacher() {
        return dutyTeacher;
    }

    public void setDutyTeacher(DutyTeacher dutyTeacher) {
        this.dutyTeacher = dutyTeacher;
    }

    public MemberLiveCourse getLive() {
        return live;
    }

    public void setLive(MemberLiveCourse live) {
        this.live = live;
    }

    public MemberCourse getRadio() {
        return radio;
    }

    public void setRadio(MemberCourse radio) {
        this.radio = radio;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isMoreExpanded() {
        return moreExpanded;
    }

    public void setMoreExpanded(boolean moreExpanded) {
        this.moreExpanded = moreExpanded;
    }
}
