/*
 * Stores a pre-school exam result from JSON, five int scores and a level string, with plain
 * accessors and a toString for display or logging.
 */
package com.evredor.Rest.Model.PreSchoolExam;

import com.google.gson.annotations.SerializedName;

public class PreResult {

    /**
     * The int fields default to 0, so a missing key cannot be told apart from a real score of
     * zero.
     */
    @SerializedName("sentence")
    private int sentence;

    @SerializedName("expression")
    private int expression;

    @SerializedName("apply")
    private int apply;

    /**
     * level is the only reference field and stays null when absent; toString then prints
     * level='null'.
     */
    @SerializedName("level")
    private String level;

    @SerializedName("logic")
    private int logic;

    @SerializedName("thinking")
    private int thinking;

    public void setSentence(int sentence) {
        this.sentence = sentence;
    }

    public void setExpression(int expression) {
        this.expression = expression;
    }

    public void setApply(int apply) {
        this.apply = apply;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLogic(int logic) {
        this.logic = logic;
    }

    public void setThinking(int thinking) {
        this.thinking = thinking;
    }

    public int getSentence() {
        return sentence;
    }

    public int getExpression() {
        return expression;
    }

    public int getApply() {
        return apply;
    }

    public String getLevel() {
        return level;
    }

    public int getLogic() {
        return logic;
    }

    public int getThinking() {
        return thinking;
    }

    @Override
    public String toString() {
        // Builds one line such as PreResult{sentence=3, expression=2, apply=1, level='A', logic=4,
        // thinking=5}, quoting only level.
        return "PreResult{" +
                "sentence=" + sentence +
                ", expression=" + expression +
                ", apply=" + apply +
                ", level='" + level + '\'' +
                ", logic=" + logic +
                ", thinking=" + thinking +
                '}';
    }
}
