/*
 * Pairs a date string with a whole number of seconds, as a plain holder with getters and setters
 * and no checks.
 */
package com.evredor.course.model;

/**
 * 学习时长
 */
public class LearnTimeModel {

    private String date;
    private int second;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

}
