/*
 * Holds a success flag, a GradeInfoBean and a ContentInfoBean. GradeInfoBean has the same
 * has_grade, level_num, grade_level_num and content_type fields as
 * EvaluationStateWrapper.EvaluationState, plus a list of unit codes. ContentInfoBean keeps up to
 * six EvaluationLevel objects in fixed slots, Level1 to Level6. Nothing here selects a level by
 * number, so a caller must map a number such as 3 to getLevel3 itself.
 */
package com.evredor.bean.evaluation;

import java.util.ArrayList;
import java.util.List;

public class EvaluationWrapper {

    private boolean success;
    private GradeInfoBean grade_info;
    private ContentInfoBean content_info;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public GradeInfoBean getGrade_info() {
        return grade_info;
    }

    public void setGrade_info(GradeInfoBean grade_info) {
        this.grade_info = grade_info;
    }

    public ContentInfoBean getContent_info() {
        return content_info;
    }

    public void setContent_info(ContentInfoBean content_info) {
        this.content_info = content_info;
    }

    /**
     * Static nested, so it is created on its own. content_type is set to 0 explicitly, and the
     * other ints take Java's default 0.
     */
    public static class GradeInfoBean {
        private int grade_level_num;
        private int has_grade;
        private int level_num;
        //'0-阅读3模块考核， 1-国际版阅读5， 2-国际版阅读3'
        private int content_type = 0;

        /**
         * Starts as an empty list, so it can be iterated without a null check until setUnit_codes
         * stores another list or null.
         */
        private List<String> unit_codes =  new ArrayList<>();

        public int getGrade_level_num() {
            return grade_level_num;
        }

        public void setGrade_level_num(int grade_level_num) {
            this.grade_level_num = grade_level_num;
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

        public int getContent_type() {
            return content_type;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public List<String> getUnit_codes() {
            return unit_codes;
        }

        public void setUnit_codes(List<String> unit_codes) {
            this.unit_codes = unit_codes;
        }
    }

    public static class ContentInfoBean {
        /**
         * The capital L is part of each field name, so any binding by field name, such as Gson's
         * default, expects keys spelled Level1 to Level6. Renaming these fields would change which
         * keys fill them. Each slot stays null when its key is absent.
         */
        private EvaluationLevel Level1;
        private EvaluationLevel Level2;
        private EvaluationLevel Level3;
        private EvaluationLevel Level4;
        private EvaluationLevel Level5;
        private EvaluationLevel Level6;

        public EvaluationLevel getLevel1() {
            return Level1;
        }

        /**
         * Each setter assigns the capitalised field directly; the lower-case parameter name
         * differs, so no this. prefix is needed.
         */
        public void setLevel1(EvaluationLevel level1) {
            Level1 = level1;
        }

        public EvaluationLevel getLevel2() {
            return Level2;
        }

        public void setLevel2(EvaluationLevel level2) {
            Level2 = level2;
        }

        public EvaluationLevel getLevel3() {
            return Level3;
        }

        public void setLevel3(EvaluationLevel level3) {
            Level3 = level3;
        }

        public EvaluationLevel getLevel4() {
            return Level4;
        }

        public void setLevel4(EvaluationLevel level4) {
            Level4 = level4;
        }

        public EvaluationLevel getLevel5() {
            return Level5;
        }

        public void setLevel5(EvaluationLevel level5) {
            Level5 = level5;
        }

        public EvaluationLevel getLevel6() {
            return Level6;
        }

        public void setLevel6(EvaluationLevel level6) {
            Level6 = level6;
        }
    }
}
