/*
 * Holds end-of-live statistics in seven String fields. It is Serializable, so a whole result can
 * be passed through Java serialization.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.io.Serializable;

public class FinishLiveResult extends GeneralEntity<FinishLiveResult> implements Serializable {

    /**
     * This name, zbTimeLength and leiJijinTalkcoinNum are the keys BillingHistoryBean maps onto
     * talkCoinsNum, liveTime and coinsNum. A change to one class's key set may need a matching
     * change in the other.
     */
    private String leijiTalkcoinNum;

    private String zbTimeLength;

    private String peaktime;

    private String savefollow;

    /**
     * Counts and times are kept as text with no parsing here. Callers must convert them and handle
     * null or non-numeric values.
     */
    private String peakPopulation;

    private String watchNum;

    private String leiJijinTalkcoinNum;

    public String getLeijiTalkcoinNum() {
        return leijiTalkcoinNum;
    }

    public void setLeijiTalkcoinNum(String leijiTalkcoinNum) {
        this.leijiTalkcoinNum = leijiTalkcoinNum;
    }

    public String getZbTimeLength() {
        return zbTimeLength;
    }

    public void setZbTimeLength(String zbTimeLength) {
        this.zbTimeLength = zbTimeLength;
    }

    public String getPeaktime() {
        return peaktime;
    }

    public void setPeaktime(String peaktime) {
        this.peaktime = peaktime;
    }

    public String getSavefollow() {
        return savefollow;
    }

    public void setSavefollow(String savefollow) {
        this.savefollow = savefollow;
    }

    public String getPeakPopulation() {
        return peakPopulation;
    }

    public void setPeakPopulation(String peakPopulation) {
        this.peakPopulation = peakPopulation;
    }

    public String getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(String watchNum) {
        this.watchNum = watchNum;
    }

    public String getLeiJijinTalkcoinNum() {
        return leiJijinTalkcoinNum;
    }

    public void setLeiJijinTalkcoinNum(String leiJijinTalkcoinNum) {
        this.leiJijinTalkcoinNum = leiJijinTalkcoinNum;
    }
}
