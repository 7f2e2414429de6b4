/*
 * Seconds learned on one date, with the date kept as a string.
 */
package com.evredor.course.model;

public class DayilyStudyDurationBean {
    private int learnSeconds;
    private String date;

    public int getLearnSeconds() {
        return learnSeconds;
    }

    public String getDate() {
        return date;
    }
}
