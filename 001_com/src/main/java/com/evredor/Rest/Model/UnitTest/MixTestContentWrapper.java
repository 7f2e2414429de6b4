/*
 * Gson response model for a mixed test: a success flag, an assets URL, a word direction string,
 * grade state, and a ContentWrapper that splits the exams into unit exams and chapter exams.
 * Fields without @SerializedName are read from JSON keys equal to their own names, so
 * content_info, grade_info, success and assets_url must keep their snake_case spelling. Only
 * wordDirection is renamed through an annotation. UnitTestContent carries PreExam content,
 * EvaluationForm forms and a type value, while ChapterTestContent carries only EvaluationForm
 * content.
 */
package com.evredor.Rest.Model.UnitTest;

import com.google.gson.annotations.SerializedName;
import com.evredor.Rest.Model.PreSchoolExam.PreExam;
import com.evredor.bean.evaluation.EvaluationForm;
import com.evredor.bean.evaluation.EvaluationStateWrapper;

import java.util.ArrayList;
import java.util.List;

public class MixTestContentWrapper {
    /**
     * Has no initializer, so getContent_info returns null for a response without "content_info".
     * Callers chaining into getUnit_exam must check for that case first.
     */
    private ContentWrapper content_info;
    /**
     * Uses the nested EvaluationState type of EvaluationStateWrapper. It is null when "grade_info"
     * is absent.
     */
    private EvaluationStateWrapper.EvaluationState grade_info;
    /**
     * Defaults to false, so a response that leaves out "success" reads as unsuccessful.
     */
    private boolean success;
    private String assets_url;
    /**
     * The Java name differs from the JSON key "word_direction", so this annotation is the only
     * thing that binds the two.
     */
    @SerializedName("word_direction")
    private String wordDirection;

    public ContentWrapper getContent_info() {
        return content_info;
    }

    public void setContent_info(ContentWrapper content_info) {
        this.content_info = content_info;
    }

    public EvaluationStateWrapper.EvaluationState getGrade_info() {
        return grade_info;
    }

    public void setGrade_info(EvaluationStateWrapper.EvaluationState grade_info) {
        this.grade_info = grade_info;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getAssets_url() {
        return assets_url;
    }

    public void setAssets_url(String assets_url) {
        this.assets_url = assets_url;
    }

    public String getWordDirection() {
        return wordDirection;
    }

    public void setWordDirection(String wordDirection) {
        this.wordDirection = wordDirection;
    }

    /**
     * 包装体
     */
    public static class ContentWrapper {
        /**
         * Both lists start empty, so a content object that lacks either key still gives a non-null
         * list. A setter call replaces the list reference itself.
         */
        private List<UnitTestContent> unit_exam = new ArrayList<>();
        private List<ChapterTestContent> chapter_exam = new ArrayList<>();

        public List<UnitTestContent> getUnit_exam() {
            return unit_exam;
        }

        public void setUnit_exam(List<UnitTestContent> unit_exam) {
            this.unit_exam = unit_exam;
        }

        public List<ChapterTestContent> getChapter_exam() {
            return chapter_exam;
        }

        public void setChapter_exam(List<ChapterTestContent> chapter_exam) {
            this.chapter_exam = chapter_exam;
        }
    }

    /**
     * 课次测试对象
     */
    public static class ChapterTestContent {
        private String grade_code;
        /**
         * level starts as an empty string, while grade_code has no default and stays null unless
         * parsed or set.
         */
        private String level = "";
        private List<EvaluationForm> content = new ArrayList<EvaluationForm>();

        public List<EvaluationForm> getContent() {
            return content;
        }

        public void setContent(List<EvaluationForm> content) {
            this.content = content;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getGrade_code() {
            return grade_code;
        }

        public void setGrade_code(String grade_code) {
            this.grade_code = grade_code;
        }
    }

    /**
     * 单元测试对象
     */
    public static class UnitTestContent {
        /**
         * An absent "type" key leaves type at 0, which equals TYPE_ORIGINAL. Only an explicit 1
         * matches TYPE_COMPOSE.
         */
        public static final int TYPE_ORIGINAL = 0;// 原装单元
        public static final int TYPE_COMPOSE = 1;// 组合单元
        private String grade_code;
        private String level = "";
        /**
         * content holds PreExam items and forms holds EvaluationForm items. Both start empty so
         * they can be iterated without a null check.
         */
        private List<PreExam> content = new ArrayList<>();
        private List<EvaluationForm> forms = new ArrayList<>();
        private int type;

        public List<PreExam> getContent() {
            return content;
        }

        public void setContent(List<PreExam> content) {
            this.content = content;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public List<EvaluationForm> getForms() {
            return forms;
        }

        public void setForms(List<EvaluationForm> forms) {
            this.forms = forms;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getGrade_code() {
            return grade_code;
        }

        public void setGrade_code(String grade_code) {
            this.grade_code = grade_code;
        }
    }
}
