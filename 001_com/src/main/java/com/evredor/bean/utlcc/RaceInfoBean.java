/*
 * Holds a success flag and a nested RaceInfo with the race state, rank, remaining chances, valid
 * days, period, group count, and user and course details. RaceInfo defines three constants, 0, 1
 * and 2, for race states, but setRace_state accepts any int and nothing checks it against them.
 * course_name is a LanguageEntry object, while course_code stays a String.
 */
package com.evredor.bean.utlcc;

import com.evredor.Rest.Model.LanguageEntry;

public class RaceInfoBean {

    /**
     * Null until setRace_info runs, because it has no initializer.
     */
    private RaceInfo race_info;
    private boolean success;

    public RaceInfo getRace_info() {
        return race_info;
    }

    public void setRace_info(RaceInfo race_info) {
        this.race_info = race_info;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class RaceInfo {
        // 比赛信息
        // 0.未开始，1.进行中，2.已结束
        public final static int RACE_STATE_NOT_STARTED = 0;
        public final static int RACE_STATE_STARTED = 1;
        /**
         * These are compile-time int constants, so code that uses them copies the number in, and
         * changing a value here requires rebuilding those callers.
         */
        public final static int RACE_STATE_OVER = 2;

        // 比赛状态
        private int race_state;
        // 比赛排名
        private int rank_num;
        // 竞赛剩余比赛次数
        private int left_chance;
        // 比赛有效天数
        private int days;
        // 参赛阶段
        private int race_period;
        // 比赛组数
        private int devide_num;

        // 用户信息
        private int has_course;
        /**
         * real_name and photo are plain strings with no format checks, and they stay null until
         * their setters run.
         */
        private String real_name;
        private String photo;

        // 所在核心课程
        private String course_code;
        /**
         * A LanguageEntry rather than a String, with no initializer, so callers get null until
         * setCourse_name runs.
         */
        private LanguageEntry course_name;
        private String flag;
        /**
         * start_time and end_time are ints stored as given; no method compares them or relates
         * them to race_state or days.
         */
        private int start_time;
        private int end_time;

        /**
         * has_course is an int, not a boolean, and defaults to 0.
         */
        public int getHas_course() {
            return has_course;
        }

        public void setHas_course(int has_course) {
            this.has_course = has_course;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getCourse_code() {
            return course_code;
        }

        public void setCourse_code(String course_code) {
            this.course_code = course_code;
        }

        public LanguageEntry getCourse_name() {
            return course_name;
        }

        public void setCourse_name(LanguageEntry course_name) {
            this.course_name = course_name;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        /**
         * Returns the stored int as is; an instance never set returns 0, which equals
         * RACE_STATE_NOT_STARTED.
         */
        public int getRace_state() {
            return race_state;
        }

        public void setRace_state(int race_state) {
            this.race_state = race_state;
        }

        public int getRank_num() {
            return rank_num;
        }

        public void setRank_num(int rank_num) {
            this.rank_num = rank_num;
        }

        /**
         * left_chance is stored as given with no range check.
         */
        public int getLeft_chance() {
            return left_chance;
        }

        public void setLeft_chance(int left_chance) {
            this.left_chance = left_chance;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getRace_period() {
            return race_period;
        }

        public void setRace_period(int race_period) {
            this.race_period = race_period;
        }

        /**
         * Returns the stored group count, or 0 for an instance never set.
         */
        public int getDevide_num() {
            return devide_num;
        }

        public void setDevide_num(int devide_num) {
            this.devide_num = devide_num;
        }
    }
}
