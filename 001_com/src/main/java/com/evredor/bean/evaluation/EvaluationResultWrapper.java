/*
 * Pairs a success flag with a GradeResultBean, which carries next_grade_code, two level numbers
 * and a float rate. grade_result stays null until set, whatever success holds.
 */
package com.evredor.bean.evaluation;

/**
 * 获取评测结果
 */

public class EvaluationResultWrapper {

    private boolean success;

    private GradeResultBean grade_result;

    public GradeResultBean getGrade_result() {
        return grade_result;
    }

    public void setGrade_result(GradeResultBean grade_result) {
        this.grade_result = grade_result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it can be created without an outer wrapper. Its ints and rate default to 0
     * and next_grade_code to null.
     */
    public static class GradeResultBean {
        private String next_grade_code;

        /**
         * now_level_num and grade_level_num are separate values; nothing here compares or orders
         * them.
         */
        private int now_level_num;

        private int grade_level_num;

        private float rate;    //正确率

        public float getRate() {
            return rate;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        public int getNow_level_num() {
            return now_level_num;
        }

        public void setNow_level_num(int now_level_num) {
            this.now_level_num = now_level_num;
        }

        public String getNext_grade_code() {
            return next_grade_code;
        }

        public void setNext_grade_code(String next_grade_code) {
            this.next_grade_code = next_grade_code;
        }

        public int getGrade_level_num() {
            return grade_level_num;
        }

        public void setGrade_level_num(int grade_level_num) {
            this.grade_level_num = grade_level_num;
        }
    }

}
