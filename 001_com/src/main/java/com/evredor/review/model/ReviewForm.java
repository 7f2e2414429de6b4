/*
 * Serializable holder for one form's data: a code, two option lists, picture, show type and two
 * sound strings, an int order, sentence text in plain and _show variants, and a words list.
 * ReviewSlide.cloneSlide serializes whole slides, so every field here must stay serializable for
 * that copy to work.
 */
package com.evredor.review.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable lets ObjectOutputStream write this form as part of a ReviewSlide;
 * adding a field of a non-serializable type would make cloneSlide catch NotSerializableException
 * and return null.
 */
public class ReviewForm implements Serializable {

    private String code;

    /**
     * The three lists start as empty ArrayLists so their getters return non-null by default, but
     * their setters accept null or any List, and a List that is not Serializable breaks cloning.
     */
    private List<String> form_options = new ArrayList<>();

    private List<String> form_options_phoneticize = new ArrayList<>();

    private String form_picture;

    private String form_show_type;

    private String form_sound;

    private String mother_form_sound;


    /**
     * order reads 0 when never set; no range is enforced.
     */
    private int order;

    private String sentence;

    private String sentence_phoneticize;

    /**
     * The two _show strings start as empty strings rather than null, unlike sentence and
     * sentence_phoneticize, which stay null until set.
     */
    private String sentence_show = "";

    private String sentence_phoneticize_show = "";

    private List<String> words =  new ArrayList<>();


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<String> getForm_options() {
        return form_options;
    }

    public void setForm_options(List<String> form_options) {
        this.form_options = form_options;
    }

    public List<String> getForm_options_phoneticize() {
        return form_options_phoneticize;
    }

    public void setForm_options_phoneticize(List<String> form_options_phoneticize) {
        this.form_options_phoneticize = form_options_phoneticize;
    }

    public String getForm_picture() {
        return form_picture;
    }

    public void setForm_picture(String form_picture) {
        this.form_picture = form_picture;
    }

    public String getForm_show_type() {
        return form_show_type;
    }

    public void setForm_show_type(String form_show_type) {
        this.form_show_type = form_show_type;
    }

    public String getForm_sound() {
        return form_sound;
    }

    public void setForm_sound(String form_sound) {
        this.form_sound = form_sound;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getSentence_phoneticize() {
        return sentence_phoneticize;
    }

    public void setSentence_phoneticize(String sentence_phoneticize) {
        this.sentence_phoneticize = sentence_phoneticize;
    }

    public String getSentence_show() {
        return sentence_show;
    }

    public void setSentence_show(String sentence_show) {
        this.sentence_show = sentence_show;
    }

    public String getSentence_phoneticize_show() {
        return sentence_phoneticize_show;
    }

    public void setSentence_phoneticize_show(String sentence_phoneticize_show) {
        this.sentence_phoneticize_show = sentence_phoneticize_show;
    }

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    public String getMother_form_sound() {
        return mother_form_sound;
    }

    public void setMother_form_sound(String mother_form_sound) {
        this.mother_form_sound = mother_form_sound;
    }
}
