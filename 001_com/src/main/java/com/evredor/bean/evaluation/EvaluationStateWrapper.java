/*
 * Pairs a success flag with an EvaluationState, which records has_grade, two level numbers,
 * content_type and a photo string. The int codes are stored as given. No setter checks them
 * against the values listed in the field comments, so any int passes through.
 */
package com.evredor.bean.evaluation;

/**
 *获取定级状态
 */
public class EvaluationStateWrapper {
    private EvaluationState grade_info;
    private boolean success;

    public EvaluationStateWrapper() {
    }

    public EvaluationState getGrade_info() {
        return grade_info;
    }

    public void setGrade_info(EvaluationState grade_info) {
        this.grade_info = grade_info;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * 评测状态
     */
    public static class EvaluationState {
        //0：未提交过定级数据；1：已提交过数据，本次为更新数据
        private int has_grade;
        /**
         * level_num and grade_level_num are kept apart with no rule linking them.
         */
        private int level_num;
        private int grade_level_num;
        //'0-阅读3模块考核， 1-国际版阅读5， 2-国际版阅读3'
        private int content_type = 0;
        //头像
        private String photo = "";

        /**
         * The constructor is empty. content_type 0 and photo "" come from the field initialisers,
         * and the other ints take Java's default 0, so a fresh state reads as has_grade 0.
         */
        public EvaluationState(){

        }

        public int getHas_grade() {
            return has_grade;
        }

        public void setHas_grade(int has_grade) {
            this.has_grade = has_grade;
        }

        public int getLevel_num() {
            return level_num;
        }

        public void setLevel_num(int level_num) {
            this.level_num = level_num;
        }

        public int getGrade_level_num() {
            return grade_level_num;
        }

        public void setGrade_level_num(int grade_level_num) {
            this.grade_level_num = grade_level_num;
        }

        public int getContent_type() {
            return content_type;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }



    }
}
