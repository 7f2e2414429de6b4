/*
 * One leaderboard row: user id, nickname and photo, learned seconds, day count, and a rank number
 * held as a string rather than a number. All fields are read-only here.
 */
package com.evredor.course.model;

public class LearnRecordRankInfo {
    private String photo;
    private String nickName;
    private String userId;
    private int learnSeconds;
    private int days;
    private String rankNum;

    public String getPhoto() {
        return photo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }

    public int getLearnSeconds() {
        return learnSeconds;
    }

    public int getDays() {
        return days;
    }

    public String getRankNum() {
        return rankNum;
    }
}
