/*
 * Describes a tutor class group: name, frequency, member limit, start and end dates, time span and
 * course count. checkData reports whether every required field is filled, and checkEmpty reports
 * whether none is. A mix of filled and empty fields makes both return false.
 */
package com.evredor.Rest.Model.Course;

import android.text.TextUtils;

import java.io.Serializable;

public class TutorClassLite implements Serializable {

    private String group_name="";
    private String frequency = "";
    private int num_limit;

    private String start_date="";
    private String end_date="";
    private String time_span="";

    private int course_num;


    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getNum_limit() {
        return num_limit;
    }

    public void setNum_limit(int num_limit) {
        this.num_limit = num_limit;
    }

    public String getFrequency() {
        return frequency;
    }

    /**
     * Returns the same field as getFrequency; both give the stored string unchanged.
     */
    public String getRawFrequency(){
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getTime_span() {
        return time_span;
    }

    public void setTime_span(String time_span) {
        this.time_span = time_span;
    }

    /**
     * True only if all five strings are non-empty and num_limit is at least 1. TextUtils.isEmpty
     * treats null and "" alike, so a null passed to a setter counts as missing. course_num is not
     * checked.
     */
    public boolean checkData() {
        if (!TextUtils.isEmpty(group_name)
                && !TextUtils.isEmpty(start_date)
                && !TextUtils.isEmpty(end_date)
                && !TextUtils.isEmpty(time_span)
                && !TextUtils.isEmpty(frequency)
                && num_limit > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only if all five strings are null or empty and num_limit is below 1. For example,
     * group_name "A" with every other field empty gives false here and also false from checkData.
     */
    public boolean checkEmpty() {
        if (TextUtils.isEmpty(group_name)
                && TextUtils.isEmpty(start_date)
                && TextUtils.isEmpty(end_date)
                && TextUtils.isEmpty(time_span)
                && TextUtils.isEmpty(frequency)
                && num_limit < 1) {
            return true;
        } else {
            return false;
        }
    }

    public int getCourse_num() {
        return course_num;
    }

    public void setCourse_num(int course_num) {
        this.course_num = course_num;
    }

    /**
     * course_num is left out of this text.
     */
    @Override
    public String toString() {
        return "TutorClassLite{" +
                "group_name='" + group_name + '\'' +
                ", num_limit=" + num_limit +
                ", frequency='" + frequency + '\'' +
                ", start_date='" + start_date + '\'' +
                ", end_date='" + end_date + '\'' +
                ", time_span='" + time_span + '\'' +
                '}';
    }

}
