/*
 * Holds one course's learning record: word and time counts, complete and correct rates, five model
 * scores, a rank and two local flags. Records order by rank, lowest first, through compareTo.
 * getCourse_name flattens the stored LanguageEntry to a single string.
 */
package com.evredor.Rest.Model.Course;

import com.evredor.Rest.Model.LanguageEntry;

/**
 * Implements raw Comparable, so compareTo takes Object; a list sorted with Collections.sort comes
 * out in ascending rank.
 */
public class CourseRecord implements Comparable {

    private int word_num;
    private int learn_time;

    private float complete_rate;
    private float correct_rate;

    /**
     * Stored as a LanguageEntry, not a String; only the getter turns it into text.
     */
    private LanguageEntry course_name;
    private String  course_code = "";
    private String current_chapter_code = "";
    private String course_flag = "";

    /**
     * Five separate float scores; nothing in this class bounds their range.
     */
    private float model_mother_tongue;
    private float model_language_logic;
    private float model_comprehensive_app;
    private float model_statement_comprehensive;
    private float model_language_expression;

    private int rank;

    /**
     * Kept as an int, not a boolean; no value of it is interpreted in this class.
     */
    private int has_new_learn;
    /**
     * Starts as false, while isStart starts as true; they change only through setOpen and
     * setStart.
     */
    private boolean isOpen = false;
    private boolean isStart = true;

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean isStart) {
        this.isStart = isStart;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public String getCourse_code() {
        return course_code;
    }

    public void setCourse_code(String course_code) {
        this.course_code = course_code;
    }

    public float getComplete_rate() {
        return complete_rate;
    }

    public void setComplete_rate(float complete_rate) {
        this.complete_rate = complete_rate;
    }

    public float getCorrect_rate() {
        return correct_rate;
    }

    public void setCorrect_rate(float correct_rate) {
        this.correct_rate = correct_rate;
    }

    public int getWord_num() {
        return word_num;
    }

    public void setWord_num(int word_num) {
        this.word_num = word_num;
    }

    public int getLearn_time() {
        return learn_time;
    }

    public void setLearn_time(int learn_time) {
        this.learn_time = learn_time;
    }

    public String getCurrent_chapter_code() {
        return current_chapter_code;
    }

    public void setCurrent_chapter_code(String current_chapter_code) {
        this.current_chapter_code = current_chapter_code;
    }

    public String getCourse_flag() {
        return course_flag;
    }

    public void setCourse_flag(String course_flag) {
        this.course_flag = course_flag;
    }

    public float getModel_mother_tongue() {
        return model_mother_tongue;
    }

    public void setModel_mother_tongue(float model_mother_tongue) {
        this.model_mother_tongue = model_mother_tongue;
    }

    public float getModel_language_logic() {
        return model_language_logic;
    }

    public void setModel_language_logic(float model_language_logic) {
        this.model_language_logic = model_language_logic;
    }

    public float getModel_comprehensive_app() {
        return model_comprehensive_app;
    }

    public void setModel_comprehensive_app(float model_comprehensive_app) {
        this.model_comprehensive_app = model_comprehensive_app;
    }

    public float getModel_statement_comprehensive() {
        return model_statement_comprehensive;
    }

    public void setModel_statement_comprehensive(float model_statement_comprehensive) {
        this.model_statement_comprehensive = model_statement_comprehensive;
    }

    public float getModel_language_expression() {
        return model_language_expression;
    }

    public void setModel_language_expression(float model_language_expression) {
        this.model_language_expression = model_language_expression;
    }

    public int getHas_new_learn() {
        return has_new_learn;
    }

    public void setHas_new_learn(int has_new_learn) {
        this.has_new_learn = has_new_learn;
    }

    /**
     * A null course_name yields "" instead of a NullPointerException. Otherwise the text comes
     * from getSysLanged.
     */
    public String getCourse_name() {
        return null==course_name?"":course_name.getSysLanged();
    }

    public void setCourse_name(LanguageEntry course_name) {
        this.course_name = course_name;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public int compareTo(Object object) {
        // A null or non-CourseRecord argument compares as equal (0). Otherwise the result is this
        // rank minus the other's: rank 2 against rank 5 gives -3, so the lower rank sorts first.
        // If the difference does not fit in an int, the subtraction wraps around.
        if (null == object || !(object instanceof CourseRecord))
            return 0;
        else
            return this.rank - ((CourseRecord)object).getRank();
    }
}
