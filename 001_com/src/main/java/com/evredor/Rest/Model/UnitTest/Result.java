/*
 * Serializable record of one result, bound by Gson to JSON keys of the same names. It holds a code
 * string, five paired counts (expression, apply, thinking, sentence, logic), each with a matching
 * _total field, an overall score and a long created_on value. Every field starts at a default of
 * an empty string or zero, so keys missing from the JSON leave those defaults in place. Plain
 * getters and setters expose each field, and nothing here derives the score from the category
 * values.
 */
package com.evredor.Rest.Model.UnitTest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Result implements Serializable {

    @SerializedName("code")
    private String code = "";
    /**
     * Each category is stored as a value plus its _total counterpart, and this class does not
     * relate or check the two.
     */
    @SerializedName("expression")
    private int expression = 0;
    @SerializedName("expression_total")
    private int expression_total = 0;
    @SerializedName("apply")
    private int apply = 0;
    @SerializedName("apply_total")
    private int apply_total = 0;
    @SerializedName("thinking")
    private int thinking = 0;
    @SerializedName("thinking_total")
    private int thinking_total = 0;
    @SerializedName("sentence")
    private int sentence = 0;
    @SerializedName("sentence_total")
    private int sentence_total = 0;
    @SerializedName("logic")
    private int logic = 0;
    @SerializedName("logic_total")
    private int logic_total = 0;
    @SerializedName("score")
    private int score = 0;
    /**
     * Declared long, unlike the int counts, so it can hold values beyond the int range when Gson
     * fills it from JSON.
     */
    @SerializedName("created_on")
    private long created_on = 0L;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getExpression_total() {
        return expression_total;
    }

    public void setExpression_total(int expression_total) {
        this.expression_total = expression_total;
    }

    public int getExpression() {
        return expression;
    }

    public void setExpression(int expression) {
        this.expression = expression;
    }

    public int getApply() {
        return apply;
    }

    public void setApply(int apply) {
        this.apply = apply;
    }

    public int getApply_total() {
        return apply_total;
    }

    public void setApply_total(int apply_total) {
        this.apply_total = apply_total;
    }

    public int getThinking() {
        return thinking;
    }

    public void setThinking(int thinking) {
        this.thinking = thinking;
    }

    public int getThinking_total() {
        return thinking_total;
    }

    public void setThinking_total(int thinking_total) {
        this.thinking_total = thinking_total;
    }

    public int getSentence() {
        return sentence;
    }

    public void setSentence(int sentence) {
        this.sentence = sentence;
    }

    public int getSentence_total() {
        return sentence_total;
    }

    public void setSentence_total(int sentence_total) {
        this.sentence_total = sentence_total;
    }

    public int getLogic() {
        return logic;
    }

    public void setLogic(int logic) {
        this.logic = logic;
    }

    public int getLogic_total() {
        return logic_total;
    }

    public void setLogic_total(int logic_total) {
        this.logic_total = logic_total;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public long getCreated_on() {
        return created_on;
    }

    /**
     * The parameter is an int that is widened to long, so only values within the int range can be
     * stored through this setter, while Gson writes the field directly and is not limited this
     * way.
     */
    public void setCreated_on(int created_on) {
        this.created_on = created_on;
    }
}
