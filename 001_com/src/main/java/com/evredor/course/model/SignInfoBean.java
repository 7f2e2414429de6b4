/*
 * Serializable record of one day in a sign-in calendar: whether it is today, its date as text and
 * as a long, and whether that day was signed.
 */
package com.evredor.course.model;

import java.io.Serializable;

public class SignInfoBean implements Serializable {

    private boolean current_day;
    private String date;
    /**
     * Kept as a long beside the string date; this class does not check that the two agree.
     */
    private long sign_date;
    private boolean signed;

    public boolean isCurrent_day() {
        return current_day;
    }

    public void setCurrent_day(boolean current_day) {
        this.current_day = current_day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getSign_date() {
        return sign_date;
    }

    public void setSign_date(long sign_date) {
        this.sign_date = sign_date;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }
}
