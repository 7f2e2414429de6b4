/*
 * Holds a pre-school exam reply: a word_direction string and the PreExam items read from the JSON
 * key content.
 */
package com.evredor.Rest.Model.PreSchoolExam;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PreExamWrapper {

    /**
     * Unlike the list, this field has no initializer and stays null when the key is absent.
     */
    @SerializedName("word_direction")
    private String word_direction;

    @SerializedName("content")
    private List<PreExam> preExams = new ArrayList<>();

    public List<PreExam> getPreExams() {
        return preExams;
    }

    public void setPreExams(List<PreExam> preExams) {
        this.preExams = preExams;
    }

    public String getWord_direction() {
        return word_direction;
    }

    public void setWord_direction(String word_direction) {
        this.word_direction = word_direction;
    }
}
