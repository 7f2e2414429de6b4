/*
 * Maps eight server-named keys onto readable Java field names with Gson's SerializedName, covering
 * live time, two coin-type counts for the day and the month, and two running totals. All eight
 * values are kept as strings, so callers parse them themselves, and a key missing from the payload
 * leaves its field null.
 */
package com.evredor.talklive.bean;

import com.google.gson.annotations.SerializedName;
import com.evredor.bean.GeneralEntity;

/**
 * 直播统计数据
 */
public class LiveStatisticsBean extends GeneralEntity<LiveStatisticsBean> {

    /**
     * The annotation string is the wire key. For a payload {"dayZbTimeLength":"120"}, Gson sets
     * dayLiveTime to "120". Renaming the Java field is harmless, but editing the annotation breaks
     * the mapping.
     */
    @SerializedName("dayZbTimeLength")
    private String dayLiveTime;
    @SerializedName("dayJinTalkcoinNum")
    private String dayCoins;
    @SerializedName("dayTalkcoinNum")
    private String dayTalkCoins;
    @SerializedName("monZbTimeLength")
    private String monthLiveTime;
    @SerializedName("monJinTalkcoinNum")
    private String monthCoins;
    @SerializedName("monTalkcoinNum")
    private String monthTalkCoins;
    /**
     * The two total keys are close in spelling; each must match the payload exactly, or its field
     * silently stays null.
     */
    @SerializedName("leiJijinTalkcoinNum")
    private String totalCoins;
    @SerializedName("leijiTalkcoinNum")
    private String totalTalkCoins;

    public String getDayLiveTime() {
        return dayLiveTime;
    }

    public void setDayLiveTime(String dayLiveTime) {
        this.dayLiveTime = dayLiveTime;
    }

    public String getDayCoins() {
        return dayCoins;
    }

    public void setDayCoins(String dayCoins) {
        this.dayCoins = dayCoins;
    }

    public String getDayTalkCoins() {
        return dayTalkCoins;
    }

    public void setDayTalkCoins(String dayTalkCoins) {
        this.dayTalkCoins = dayTalkCoins;
    }

    public String getMonthLiveTime() {
        return monthLiveTime;
    }

    public void setMonthLiveTime(String monthLiveTime) {
        this.monthLiveTime = monthLiveTime;
    }

    public String getMonthCoins() {
        return monthCoins;
    }

    public void setMonthCoins(String monthCoins) {
        this.monthCoins = monthCoins;
    }

    public String getMonthTalkCoins() {
        return monthTalkCoins;
    }

    public void setMonthTalkCoins(String monthTalkCoins) {
        this.monthTalkCoins = monthTalkCoins;
    }

    public String getTotalCoins() {
        return totalCoins;
    }

    public void setTotalCoins(String totalCoins) {
        this.totalCoins = totalCoins;
    }

    public String getTotalTalkCoins() {
        return totalTalkCoins;
    }

    public void setTotalTalkCoins(String totalTalkCoins) {
        this.totalTalkCoins = totalTalkCoins;
    }
}
