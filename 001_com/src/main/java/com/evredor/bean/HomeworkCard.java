/*
 * Describes one homework entry: its sentence, sound, creation text, correction count and two
 * flags, plus a LanguageEntry name and an author object.
 */
package com.evredor.bean;

import com.evredor.Rest.Model.LanguageEntry;

public class HomeworkCard {
    /**
     * Every scalar field has an explicit default, with strings set to "", ints to 0 and booleans
     * to false. Their getters therefore never return null unless null is stored.
     */
    private String id = "";
    private int sound_time = 0;
    private String sentence = "";
    private String sound = "";
    /**
     * Held as a string, not a number; no parsing happens here.
     */
    private String created_at = "";
    private int correct_num = 0;
    /**
     * hasCorrection and hasPraised use camelCase while the other fields use snake_case, and their
     * accessors follow the same names.
     */
    private boolean hasCorrection = false;
    private boolean hasPraised = false;
    /**
     * The two object fields, lang_name and author, have no default and read null until set.
     */
    private LanguageEntry lang_name;
    private HomeworkAuthorInfo author;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSound_time() {
        return sound_time;
    }

    public void setSound_time(int sound_time) {
        this.sound_time = sound_time;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public LanguageEntry getLang_name() {
        return lang_name;
    }

    public void setLang_name(LanguageEntry lang_name) {
        this.lang_name = lang_name;
    }

    public HomeworkAuthorInfo getAuthor() {
        return author;
    }

    public void setAuthor(HomeworkAuthorInfo author) {
        this.author = author;
    }

    public int getCorrect_num() {
        return correct_num;
    }

    public void setCorrect_num(int correct_num) {
        this.correct_num = correct_num;
    }

    public boolean isHasCorrection() {
        return hasCorrection;
    }

    public void setHasCorrection(boolean hasCorrection) {
        this.hasCorrection = hasCorrection;
    }

    public boolean isHasPraised() {
        return hasPraised;
    }

    public void setHasPraised(boolean hasPraised) {
        this.hasPraised = hasPraised;
    }
}
