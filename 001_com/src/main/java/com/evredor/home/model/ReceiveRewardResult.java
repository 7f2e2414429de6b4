/*
 * Payload returned when a reward is claimed: RewardListDialog stores showCoinNum on the user and
 * puts userPrize back into its list.
 */
package com.evredor.home.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.bean.GeneralEntity;

public class ReceiveRewardResult extends GeneralEntity<ReceiveRewardResult> {

    /**
     * Maps the JSON key "showcoinNum", with a lowercase c, onto this field. Without the annotation
     * Gson would look for "showCoinNum".
     */
    @SerializedName(value = "showcoinNum")
    private int showCoinNum;
    private RewardItem userPrize;

    public int getShowCoinNum() {
        return showCoinNum;
    }

    public void setShowCoinNum(int showCoinNum) {
        this.showCoinNum = showCoinNum;
    }

    public RewardItem getUserPrize() {
        return userPrize;
    }

    public void setUserPrize(RewardItem userPrize) {
        this.userPrize = userPrize;
    }
}
