/*
 * Immutable record of one user's evaluation: a name, a grade before and a grade after, an int
 * avatar and the evaluation text, all set once in the constructor and read through getters.
 */
package com.evredor.exam.model;

public class UserEvaluation {
    private String name;
    private String beforeGrade;
    private String afterGrade;
    private int avatar;
    private String evaluation;

    /**
     * Stores each argument exactly as given; null strings are kept and never checked.
     */
    public UserEvaluation(String name, String beforeGrade, String afterGrade, int avatar, String evaluation) {
        this.name = name;
        this.beforeGrade = beforeGrade;
        this.afterGrade = afterGrade;
        this.avatar = avatar;
        this.evaluation = evaluation;
    }

    public String getName() {
        return name;
    }

    public String getBeforeGrade() {
        return beforeGrade;
    }

    public String getAfterGrade() {
        return afterGrade;
    }

    public int getAvatar() {
        return avatar;
    }

    public String getEvaluation() {
        return evaluation;
    }
}
