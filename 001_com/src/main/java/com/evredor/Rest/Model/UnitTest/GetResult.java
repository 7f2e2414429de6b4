/*
 * Holds one unit-test result that Gson reads from JSON. It stores per-category scores, each with a
 * matching *_total field (thinking, logic, apply, sentence, expression), plus an overall score,
 * ranking, all_num, a code string and a localized suggestion. Each field is bound to the JSON key
 * in its @SerializedName, so renaming a Java field is safe, but changing an annotation value
 * changes which key is read. Getters return the stored values as they are, except getSuggestion,
 * which turns the LanguageEntry into a String.
 */
package com.evredor.Rest.Model.UnitTest;

import com.google.gson.annotations.SerializedName;
import com.evredor.Rest.Model.LanguageEntry;

import java.io.Serializable;

/**
 * Implements Serializable. Writing an instance with Java serialization also needs the suggestion's
 * LanguageEntry to be serializable whenever it is non-null, or a NotSerializableException is
 * thrown.
 */
public class GetResult implements Serializable {
    /**
     * Gson sets only the fields whose keys appear in the JSON, so any score or total key that is
     * missing leaves its int at 0.
     */
    @SerializedName("thinking")
    private int thinking;
    @SerializedName("thinking_total")
    private int thinking_total;
    @SerializedName("all_num")
    private int all_num;
    @SerializedName("logic")
    private int logic;
    @SerializedName("logic_total")
    private int logic_total;
    @SerializedName("ranking")
    private int ranking;
    @SerializedName("score")
    private int score;
    @SerializedName("apply")
    private int apply;
    @SerializedName("apply_total")
    private int apply_total;
    @SerializedName("sentence")
    private int sentence;
    @SerializedName("sentence_total")
    private int sentence_total;
    @SerializedName("expression_total")
    private int expression_total;
    @SerializedName("expression")
    private int expression;
    /**
     * code has no initializer, so it is null when the JSON has no "code" key.
     */
    @SerializedName("code")
    private String code;
    /**
     * Kept as a LanguageEntry so its text is resolved when it is read, through getSysLanged,
     * rather than when it is parsed.
     */
    @SerializedName("suggestion")
    private LanguageEntry suggestion;

    public void setSentence(int sentence) {
        this.sentence = sentence;
    }

    public void setThinking_total(int thinking_total) {
        this.thinking_total = thinking_total;
    }

    /**
     * Returns an empty string when no suggestion was parsed or set; otherwise it returns whatever
     * LanguageEntry.getSysLanged gives.
     */
    public String getSuggestion() {
        return suggestion == null ? "" : suggestion.getSysLanged();
    }

    /**
     * Takes the entry itself while the getter returns a String, so the setter and getter types
     * differ.
     */
    public void setSuggestion(LanguageEntry suggestion) {
        this.suggestion = suggestion;
    }

    public void setExpression(int expression) {
        this.expression = expression;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setApply(int apply) {
        this.apply = apply;
    }

    public void setThinking(int thinking) {
        this.thinking = thinking;
    }

    public void setApply_total(int apply_total) {
        this.apply_total = apply_total;
    }

    public void setAll_num(int all_num) {
        this.all_num = all_num;
    }

    public void setSentence_total(int sentence_total) {
        this.sentence_total = sentence_total;
    }

    public void setLogic_total(int logic_total) {
        this.logic_total = logic_total;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setExpression_total(int expression_total) {
        this.expression_total = expression_total;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setLogic(int logic) {
        this.logic = logic;
    }

    public int getSentence() {
        return sentence;
    }

    public int getThinking_total() {
        return thinking_total;
    }

    public int getExpression() {
        return expression;
    }

    public String getCode() {
        return code;
    }

    public int getApply() {
        return apply;
    }

    public int getThinking() {
        return thinking;
    }

    public int getApply_total() {
        return apply_total;
    }

    public int getAll_num() {
        return all_num;
    }

    public int getSentence_total() {
        return sentence_total;
    }

    public int getLogic_total() {
        return logic_total;
    }

    public int getScore() {
        return score;
    }

    public int getExpression_total() {
        return expression_total;
    }

    public int getRanking() {
        return ranking;
    }

    public int getLogic() {
        return logic;
    }
}
