/*
 * One stage of a contest timeline: a title, a subtitle and a description, the rule title and the
 * rule page link, start, end and time strings, and a button name. showButton, buttonActive, status
 * and id are plain ints. It has getters only, so strings stay null and ints 0 until filled in.
 */
package com.evredor.contest.model;

public class ContestTimeLine {
    private String ruleTitle;
    private String rulePageUrl;
    private String subTitle;
    private String description;
    private int showButton;
    private String startTime;
    private String endTime;
    private String title;
    private String buttonName;
    private String time;
    private int buttonActive;
    private int status;
    private int id;

    public String getRuleTitle() {
        return ruleTitle;
    }

    public String getRulePageUrl() {
        return rulePageUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
    }

    public int getShowButton() {
        return showButton;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTitle() {
        return title;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getTime() {
        return time;
    }

    public int getButtonActive() {
        return buttonActive;
    }

    public int getStatus() {
        return status;
    }

    public int getId() {
        return id;
    }
}
