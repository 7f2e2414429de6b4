/*
 * Holds the filter state for one writing homework item: display type, code, coursemainmother,
 * sentence and word_sentence strings plus a finished flag. Every string starts as "", and the flag
 * starts false. The full constructor fills only the five strings, so is_finish must be set
 * afterwards through setIs_finish.
 */
package com.evredor.bean;

/**
 * 写字作业 过滤状态数据类
 */
public class HomeworkStatus {

    private String form_show_type = "";
    private String code = "";
    private String coursemainmother = "";
    private String sentence = "";
    private String word_sentence = "";
    /**
     * Left false by both constructors and changed only through setIs_finish.
     */
    private boolean is_finish = false;

    /**
     * Leaves every field at its default: the strings are "" and is_finish is false.
     */
    public HomeworkStatus() {

    }

    /**
     * A null argument replaces the "" default with null, so getters can return null after this
     * constructor.
     */
    public HomeworkStatus(String form_show_type, String code, String coursemainmother, String sentence, String word_sentence) {
        this.form_show_type = form_show_type;
        this.code = code;
        this.coursemainmother = coursemainmother;
        this.sentence = sentence;
        this.word_sentence = word_sentence;
    }

    public String getForm_show_type() {
        return form_show_type;
    }

    public void setForm_show_type(String form_show_type) {
        this.form_show_type = form_show_type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCoursemainmother() {
        return coursemainmother;
    }

    public void setCoursemainmother(String coursemainmother) {
        this.coursemainmother = coursemainmother;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getWord_sentence() {
        return word_sentence;
    }

    public void setWord_sentence(String word_sentence) {
        this.word_sentence = word_sentence;
    }

    /**
     * The reader is named is_finish() rather than isIs_finish or isFinish.
     */
    public boolean is_finish() {
        return is_finish;
    }

    public void setIs_finish(boolean is_finish) {
        this.is_finish = is_finish;
    }

}
