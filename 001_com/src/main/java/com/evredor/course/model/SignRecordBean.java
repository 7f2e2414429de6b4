/*
 * Sign-in summary with three day counts (consecutive, all-time, this month), each paired with a
 * float defeat rate, plus the per-day entries as SignInfoBean items. Every field is set on its
 * own; nothing here derives a count from signInfos or ties a rate to its count.
 */
package com.evredor.course.model;

import java.util.List;

public class SignRecordBean {

    private int continusDays;

    /**
     * Float; whether it holds a fraction or a percentage is not fixed by this class.
     */
    private float continusDaysDefeatRate;

    private int allDays;

    private float allDaysDefeatRate;

    private int monthDays;

    private float monthDaysDefeatRate;

    /**
     * Null until setSignInfos is called, which stores the given list itself rather than a copy.
     */
    private List<SignInfoBean> signInfos;

    public int getAllDays() {
        return allDays;
    }

    public void setAllDays(int allDays) {
        this.allDays = allDays;
    }

    public float getAllDaysDefeatRate() {
        return allDaysDefeatRate;
    }

    public void setAllDaysDefeatRate(float allDaysDefeatRate) {
        this.allDaysDefeatRate = allDaysDefeatRate;
    }

    public int getContinusDays() {
        return continusDays;
    }

    public void setContinusDays(int continusDays) {
        this.continusDays = continusDays;
    }

    public float getContinusDaysDefeatRate() {
        return continusDaysDefeatRate;
    }

    public void setContinusDaysDefeatRate(float continusDaysDefeatRate) {
        this.continusDaysDefeatRate = continusDaysDefeatRate;
    }

    public int getMonthDays() {
        return monthDays;
    }

    public void setMonthDays(int monthDays) {
        this.monthDays = monthDays;
    }

    public float getMonthDaysDefeatRate() {
        return monthDaysDefeatRate;
    }

    public void setMonthDaysDefeatRate(float monthDaysDefeatRate) {
        this.monthDaysDefeatRate = monthDaysDefeatRate;
    }

    public List<SignInfoBean> getSignInfos() {
        return signInfos;
    }

    public void setSignInfos(List<SignInfoBean> signInfos) {
        this.signInfos = signInfos;
    }
}
