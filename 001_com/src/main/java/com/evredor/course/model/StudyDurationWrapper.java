/*
 * Binds GeneralEntity's type parameter to the nested DataBean. DataBean carries a learner's
 * study-duration goal, reminder switch and time, completion and comparison rates, total learned
 * seconds and a per-day list. DataBean is a plain holder with unchecked accessors, and every
 * numeric field reads as 0 until set.
 */
package com.evredor.course.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class StudyDurationWrapper extends GeneralEntity<StudyDurationWrapper.DataBean> {

    /**
     * DataBean is an inner (non-static) class, so each instance keeps a reference to an enclosing
     * StudyDurationWrapper, and code outside can create one only through an instance, as
     * wrapper.new DataBean().
     */
    public class DataBean{

        private int goalSeconds;
        private boolean remindState; //提醒开关 true:开 false:关
        /**
         * Kept as a String, with no time format imposed by this class.
         */
        private String remindTime;
        /**
         * The rate fields are stored as given, not derived here from goalSeconds and learnSeconds.
         * For example, a goal of 1800 with 900 learned seconds does not set any rate to 0.5 by
         * itself.
         */
        private float goalFinishRate;
        private float goalFinishDefeatRate;
        private int learnSeconds;
        private float learnSecondsDefeatRate;
        /**
         * No initializer, so the day list is null when absent.
         */
        private List<DayilyStudyDurationBean> days;

        public int getGoalSeconds() {
            return goalSeconds;
        }

        public void setGoalSeconds(int goalSeconds) {
            this.goalSeconds = goalSeconds;
        }

        public boolean isRemindState() {
            return remindState;
        }

        public void setRemindState(boolean remindState) {
            this.remindState = remindState;
        }

        public String getRemindTime() {
            return remindTime;
        }

        public void setRemindTime(String remindTime) {
            this.remindTime = remindTime;
        }

        public float getGoalFinishRate() {
            return goalFinishRate;
        }

        public void setGoalFinishRate(float goalFinishRate) {
            this.goalFinishRate = goalFinishRate;
        }

        public float getGoalFinishDefeatRate() {
            return goalFinishDefeatRate;
        }

        public void setGoalFinishDefeatRate(float goalFinishDefeatRate) {
            this.goalFinishDefeatRate = goalFinishDefeatRate;
        }

        public int getLearnSeconds() {
            return learnSeconds;
        }

        public void setLearnSeconds(int learnSeconds) {
            this.learnSeconds = learnSeconds;
        }

        public float getLearnSecondsDefeatRate() {
            return learnSecondsDefeatRate;
        }

        public void setLearnSecondsDefeatRate(float learnSecondsDefeatRate) {
            this.learnSecondsDefeatRate = learnSecondsDefeatRate;
        }

        public List<DayilyStudyDurationBean> getDays() {
            return days;
        }

        public void setDays(List<DayilyStudyDurationBean> days) {
            this.days = days;
        }

    }

}
