/*
 * Holds a success flag and a nested ResultBean of per-race statistics: time, score, totals, rank,
 * a final-entry value, group, remaining chances, valid days and a state value. All members are
 * plain stored values with accessors, and none is derived from another.
 */
package com.evredor.bean.utlcc;

public class RaceResultBean {

    /**
     * result : {"race_time":123,"score":18800,"total_num":5,"rank_num":2,"can_join_final":1,"devide_num":0,"left_chance":1,"days":10}
     * success : true
     */

    private ResultBean result;
    private boolean success;

    /**
     * Null until setResult is called, because result has no initializer.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class ResultBean {

        /**
         * race_time : 123
         * score : 18800
         * total_num : 5
         * rank_num : 2
         * can_join_final : 1
         * devide_num : 0
         * left_chance : 1
         * days : 10
         */

        // 比赛统计信息
        private int race_time;
        /**
         * score is a float; the sample's 18800 is below 2^24 and so is stored exactly, while
         * larger or fractional values may be rounded.
         */
        private float score;
        private int total_num;
        private int rank_num;
        /**
         * can_join_final is an int whose sample value is 1; it defaults to 0.
         */
        private int can_join_final;
        // 组别
        private int devide_num;
        // 竞赛剩余比赛次数
        private int left_chance;
        // 有效天数
        private int days;
        /**
         * raceState is absent from the header sample and stays 0 until setRaceState runs; read
         * against RaceInfo's constants, that 0 equals RACE_STATE_NOT_STARTED.
         */
        private int raceState;

        public int getRace_time() {
            return race_time;
        }

        public void setRace_time(int race_time) {
            this.race_time = race_time;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public int getRank_num() {
            return rank_num;
        }

        public void setRank_num(int rank_num) {
            this.rank_num = rank_num;
        }

        public int getCan_join_final() {
            return can_join_final;
        }

        public void setCan_join_final(int can_join_final) {
            this.can_join_final = can_join_final;
        }

        public int getDevide_num() {
            return devide_num;
        }

        public void setDevide_num(int devide_num) {
            this.devide_num = devide_num;
        }

        public int getLeft_chance() {
            return left_chance;
        }

        public void setLeft_chance(int left_chance) {
            this.left_chance = left_chance;
        }

        public int getRaceState() {
            return raceState;
        }

        public void setRaceState(int raceState) {
            this.raceState = raceState;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }
    }
}
