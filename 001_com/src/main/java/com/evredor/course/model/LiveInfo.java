package com.evredor.course.model;

public class LiveInfo {
    private int state;
    private int leftTime;
    private long endCountDownTime;
    private String title;
    private String code;
    private long countDownTime;
    private String liveInfo;
    private String langName;

    public int getState() {
        return state;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public long getEndCountDownTime() {
        return endCountDownTime;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public long getCountDownTime() {
        return countDownTime;
    }

    public String getLiveInfo() {
        return liveInfo;
    }

    public String getLangName() {
        return langName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setEndCountDownTime(long endCountDownTime) {
        this.endCountDownTime = endCountDownTime;
    }
}
