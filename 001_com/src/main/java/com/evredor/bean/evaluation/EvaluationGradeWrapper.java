/*
 * Pairs an int grade_level with a success flag. They default to 0 and false until set, and nothing
 * checks the level's range.
 */
package com.evredor.bean.evaluation;

/**
 * 提交定级结果
 */
public class EvaluationGradeWrapper {
    private int grade_level;
    private boolean success;

    public EvaluationGradeWrapper() {
    }

    public int getGrade_level() {
        return grade_level;
    }

    public void setGrade_level(int grade_level) {
        this.grade_level = grade_level;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
