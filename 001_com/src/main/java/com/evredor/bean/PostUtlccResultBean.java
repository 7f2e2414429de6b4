/*
 * Holds a success flag and one nested PostResult with race_time, score, total_num, rank_num and
 * devide_num, matching the sample shape in the comment below. Both classes only store values.
 */
package com.evredor.bean;

public class PostUtlccResultBean {

    /**
     * success : true
     * result : {"race_time":1,"score":1,"total_num":1,"rank_num":1,"devide_num":1}
     */

    private boolean success;
    /**
     * Stays null until setResult runs, so readers should check it before reading its fields.
     */
    private PostResult result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public PostResult getResult() {
        return result;
    }

    public void setResult(PostResult result) {
        this.result = result;
    }

    /**
     * Declared static, so a PostResult can be created without an outer instance.
     */
    public static class PostResult {
        /**
         * race_time : 1
         * score : 1.0
         * total_num : 1
         * rank_num : 1
         * devide_num : 1
         */

        private int race_time;
        /**
         * score is a float while the other fields are ints; the sample shows 1.0 here.
         */
        private float score;
        private int total_num;
        /**
         * rank_num and total_num are stored separately, and nothing checks that rank_num lies
         * within total_num.
         */
        private int rank_num;
        private int devide_num;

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

        public int getDevide_num() {
            return devide_num;
        }

        public void setDevide_num(int devide_num) {
            this.devide_num = devide_num;
        }
    }
}
