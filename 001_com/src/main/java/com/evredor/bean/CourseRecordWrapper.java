/*
 * Groups one course record: course info, learning statistics, a learning model of five scores, a
 * success flag and a list of per-level rate groups, each kept in its own nested static class. The
 * nested classes only hold values; none computes or checks anything, so every rate or count
 * arrives already formed from whoever fills them. No field has an initializer, so object fields
 * and lists are null and numbers zero until set.
 */
package com.evredor.bean;

import java.util.List;

public class CourseRecordWrapper {

    /**
     * courseInfo, learnInfo and learnModel are each null until their setters run.
     */
    private CourseInfoBean courseInfo;
    private LearnInfoBean learnInfo;
    private LearnModelBean learnModel;
    /**
     * success defaults to false, so a record that was never marked reads as unsuccessful.
     */
    private boolean success;
    /**
     * levelRates is null until setLevelRates runs, so callers iterating it must check for null
     * first.
     */
    private List<LevelRatesBean> levelRates;

    public CourseInfoBean getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(CourseInfoBean courseInfo) {
        this.courseInfo = courseInfo;
    }

    public LearnInfoBean getLearnInfo() {
        return learnInfo;
    }

    public void setLearnInfo(LearnInfoBean learnInfo) {
        this.learnInfo = learnInfo;
    }

    public LearnModelBean getLearnModel() {
        return learnModel;
    }

    public void setLearnModel(LearnModelBean learnModel) {
        this.learnModel = learnModel;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<LevelRatesBean> getLevelRates() {
        return levelRates;
    }

    public void setLevelRates(List<LevelRatesBean> levelRates) {
        this.levelRates = levelRates;
    }

    /**
     * Course descriptor with flag and name strings and a level count; all three start null or
     * zero.
     */
    public static class CourseInfoBean {

        private String flag;
        private String name;
        private int level_num;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLevel_num() {
            return level_num;
        }

        public void setLevel_num(int level_num) {
            this.level_num = level_num;
        }
    }

    /**
     * Learning statistics for the course; the finished and total lesson counts are stored
     * separately, and nothing here keeps lesson_finished_num at or below lesson_num.
     */
    public static class LearnInfoBean {

        private int lesson_num;
        private int lesson_finished_num;
        /**
         * Stored as a float here, while RatesBean keeps its correct_rate as a double.
         */
        private float correct_rate;
        /**
         * Nested grade block, null until setGrade_info is called.
         */
        private GradeInfoBean grade_info;
        private int homework_num;
        private int words_num;
        /**
         * Counts for homework, words and learn days default to zero and accept any int, negative
         * included.
         */
        private int learn_days;

        public int getLesson_num() {
            return lesson_num;
        }

        public void setLesson_num(int lesson_num) {
            this.lesson_num = lesson_num;
        }

        public int getLesson_finished_num() {
            return lesson_finished_num;
        }

        public void setLesson_finished_num(int lesson_finished_num) {
            this.lesson_finished_num = lesson_finished_num;
        }

        public float getCorrect_rate() {
            return correct_rate;
        }

        public void setCorrect_rate(float correct_rate) {
            this.correct_rate = correct_rate;
        }

        public GradeInfoBean getGrade_info() {
            return grade_info;
        }

        public void setGrade_info(GradeInfoBean grade_info) {
            this.grade_info = grade_info;
        }

        public int getHomework_num() {
            return homework_num;
        }

        public void setHomework_num(int homework_num) {
            this.homework_num = homework_num;
        }

        public int getWords_num() {
            return words_num;
        }

        public void setWords_num(int words_num) {
            this.words_num = words_num;
        }

        public int getLearn_days() {
            return learn_days;
        }

        public void setLearn_days(int learn_days) {
            this.learn_days = learn_days;
        }

        /**
         * Grade data with an int level, a string status and an int has_set_grade_status that is
         * kept as a number, not a boolean.
         */
        public static class GradeInfoBean {

            private int grade_level;
            private String grade_status;
            private int has_set_grade_status;

            public int getGrade_level() {
                return grade_level;
            }

            public void setGrade_level(int grade_level) {
                this.grade_level = grade_level;
            }

            public String getGrade_status() {
                return grade_status;
            }

            public void setGrade_status(String grade_status) {
                this.grade_status = grade_status;
            }

            public int getHas_set_grade_status() {
                return has_set_grade_status;
            }

            public void setHas_set_grade_status(int has_set_grade_status) {
                this.has_set_grade_status = has_set_grade_status;
            }
        }
    }

    /**
     * Five independent double scores; no method sums, bounds or normalises them.
     */
    public static class LearnModelBean {

        private double model_language_expression;
        private double model_language_logic;
        private double model_comprehensive_app;
        private double model_statement_comprehensive;
        private double model_mother_tongue;

        public double getModel_comprehensive_app() {
            return model_comprehensive_app;
        }

        public void setModel_comprehensive_app(double model_comprehensive_app) {
            this.model_comprehensive_app = model_comprehensive_app;
        }

        public double getModel_language_expression() {
            return model_language_expression;
        }

        public void setModel_language_expression(double model_language_expression) {
            this.model_language_expression = model_language_expression;
        }

        public double getModel_language_logic() {
            return model_language_logic;
        }

        public void setModel_language_logic(double model_language_logic) {
            this.model_language_logic = model_language_logic;
        }

        public double getModel_mother_tongue() {
            return model_mother_tongue;
        }

        public void setModel_mother_tongue(double model_mother_tongue) {
            this.model_mother_tongue = model_mother_tongue;
        }

        public double getModel_statement_comprehensive() {
            return model_statement_comprehensive;
        }

        public void setModel_statement_comprehensive(double model_statement_comprehensive) {
            this.model_statement_comprehensive = model_statement_comprehensive;
        }

    }

    /**
     * One level's group of rates: a level code and a list of RatesBean, null until set.
     */
    public static class LevelRatesBean {

        private String level_code;
        /**
         * The list reference is stored and returned as is, so edits a caller makes to it change
         * this group.
         */
        private List<RatesBean> rates;

        public String getLevel_code() {
            return level_code;
        }

        public void setLevel_code(String level_code) {
            this.level_code = level_code;
        }

        public List<RatesBean> getRates() {
            return rates;
        }

        public void setRates(List<RatesBean> rates) {
            this.rates = rates;
        }

        /**
         * Correct rate for one chapter and unit pair, identified by two strings.
         */
        public static class RatesBean {

            private String chapter;
            private String unit;
            /**
             * A double that stays 0.0 when never set, so an unset rate cannot be told apart from a
             * zero rate.
             */
            private double correct_rate;

            public String getChapter() {
                return chapter;
            }

            public void setChapter(String chapter) {
                this.chapter = chapter;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public double getCorrect_rate() {
                return correct_rate;
            }

            public void setCorrect_rate(double correct_rate) {
                this.correct_rate = correct_rate;
            }
        }
    }
}
