/*
 * Holds a coin and live-time summary. Gson fills each field from a JSON key with a different name.
 */
package com.evredor.talklive.bean;

import com.google.gson.annotations.SerializedName;
import com.evredor.bean.GeneralEntity;

public class BillingHistoryBean extends GeneralEntity<BillingHistoryBean> {

    /**
     * These three keys are the field names used in FinishLiveResult, so the same values appear
     * there under their raw names and here under readable ones.
     */
    @SerializedName("leijiTalkcoinNum")
    private String talkCoinsNum;
    @SerializedName("zbTimeLength")
    private String liveTime;
    @SerializedName("leiJijinTalkcoinNum")
    private String coinsNum;

    public String getTalkCoinsNum() {
        return talkCoinsNum;
    }

    public void setTalkCoinsNum(String talkCoinsNum) {
        this.talkCoinsNum = talkCoinsNum;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getCoinsNum() {
        return coinsNum;
    }

    public void setCoinsNum(String coinsNum) {
        this.coinsNum = coinsNum;
    }
}
