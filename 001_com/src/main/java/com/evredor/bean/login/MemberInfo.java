/*
 * Holds membership as a flag plus start and end dates kept as strings, so nothing here parses the
 * dates or checks that start comes before end. Callers that compare dates must parse these strings
 * themselves.
 */
package com.evredor.bean.login;

/**
 * [会员实体]
 * 
 */

public class MemberInfo {

    /**
     * end_date : 2016-07-23T18:56:09.000Z
     * is_member : true
     * start_date : 2016-07-22T18:56:09.000Z
     */

    private String end_date;
    private boolean is_member;
    private String start_date;

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public boolean isIs_member() {
        return is_member;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }
}
