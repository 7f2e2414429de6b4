/*
 * Request holder for a learning objective and a course level tied to a user and a language code.
 * All four are strings and stay null until set.
 */
package com.evredor.login.model;

public class LearnTargetParams {
    /**
     * The field names and String types match LearnTargetResult's objective and level, so values
     * copy across directly.
     */
    private String learningObjective;
    private String lanCode;
    private String userId;
    private String courseLevel;

    public String getCourseLevel() {
        return courseLevel;
    }

    public void setCourseLevel(String courseLevel) {
        this.courseLevel = courseLevel;
    }

    public String getLanCode() {
        return lanCode;
    }

    public void setLanCode(String lanCode) {
        this.lanCode = lanCode;
    }

    public String getLearningObjective() {
        return learningObjective;
    }

    public void setLearningObjective(String learningObjective) {
        this.learningObjective = learningObjective;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
