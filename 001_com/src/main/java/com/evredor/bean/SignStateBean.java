/*
 * Holds sign-in state as a date string, a numeric signDate, a day count and a signed flag. The
 * string and the long are separate fields that nothing here keeps in step.
 */
package com.evredor.bean;

public class SignStateBean {

    private String date;
    private long signDate;
    private int signDayNum;
    private boolean signed;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getSignDate() {
        return signDate;
    }

    public void setSignDate(long signDate) {
        this.signDate = signDate;
    }

    public int getSignDayNum() {
        return signDayNum;
    }

    public void setSignDayNum(int signDayNum) {
        this.signDayNum = signDayNum;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }
}
