/*
 * Reward list payload holding the prize items and an int status. hasNewReward is true only for
 * status 1, and a missing status stays 0, so it reads as no new reward.
 */
package com.evredor.home.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class RewardListBean extends GeneralEntity<RewardListBean> {

    private List<RewardItem> prizeList;
    private int status;

    public List<RewardItem> getPrizeList() {
        return prizeList;
    }

    public void setPrizeList(List<RewardItem> prizeList) {
        this.prizeList = prizeList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean hasNewReward(){
        return status == 1;
    }
}
