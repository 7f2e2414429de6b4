/*
 * Wraps a ranking response: a success flag, a single entry in userRankInfo and a list of entries
 * in rankListInfo, all of type UserRankInfoBean.
 */
package com.evredor.studyPlan.model;

import java.util.List;

public class PlanRankWrapper {

    private boolean success;
    private UserRankInfoBean userRankInfo;
    /**
     * Has no initializer, so it is null until set.
     */
    private List<UserRankInfoBean> rankListInfo;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public UserRankInfoBean getUserRankInfo() {
        return userRankInfo;
    }

    public void setUserRankInfo(UserRankInfoBean userRankInfo) {
        this.userRankInfo = userRankInfo;
    }

    public List<UserRankInfoBean> getRankListInfo() {
        return rankListInfo;
    }

    public void setRankListInfo(List<UserRankInfoBean> rankListInfo) {
        this.rankListInfo = rankListInfo;
    }
}
