/*
 * Joins one ranking entry: a rank number, the user's profile in UserInfoBean and the counters in
 * FinishedInfoBean.
 */
package com.evredor.studyPlan.model;

public class UserRankInfoBean {

    /**
     * Both nested beans are null until set, so getFinishedInfo().getFinishedNum() throws
     * NullPointerException on an empty entry.
     */
    private FinishedInfoBean finishedInfo;
    private int rankNum;
    private UserInfoBean userInfo;

    public FinishedInfoBean getFinishedInfo() {
        return finishedInfo;
    }

    public void setFinishedInfo(FinishedInfoBean finishedInfo) {
        this.finishedInfo = finishedInfo;
    }

    public int getRankNum() {
        return rankNum;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
