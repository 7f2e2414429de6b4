/*
 * Response entity, typed to itself, holding a learning objective and a course level, each beside
 * an int status. hasStudyTarget and hasStudyLevel are true only when the matching status is 1.
 */
package com.evredor.login.model;

import com.evredor.bean.GeneralEntity;

public class LearnTargetResult extends GeneralEntity<LearnTargetResult>{
    private String learningObjective;
    private String learningObjectiveName;
    /**
     * A status of 0, the default when the key is absent, means not set, even if learningObjective
     * holds text.
     */
    private int learningObjectiveStatus;

    private String courseLevel;
    /**
     * Same rule as learningObjectiveStatus: only 1 counts as set for hasStudyLevel.
     */
    private int courseLevelStatus;

    public int getLearningObjectiveStatus() {
        return learningObjectiveStatus;
    }

    public void setLearningObjectiveStatus(int learningObjectiveStatus) {
        this.learningObjectiveStatus = learningObjectiveStatus;
    }

    public String getLearningObjective() {
        return learningObjective;
    }

    public void setLearningObjective(String learningObjective) {
        this.learningObjective = learningObjective;
    }

    public String getLearningObjectiveName() {
        return learningObjectiveName;
    }

    public void setLearningObjectiveName(String learningObjectiveName) {
        this.learningObjectiveName = learningObjectiveName;
    }

    public int getCourseLevelStatus() {
        return courseLevelStatus;
    }

    public void setCourseLevelStatus(int courseLevelStatus) {
        this.courseLevelStatus = courseLevelStatus;
    }

    public String getCourseLevel() {
        return courseLevel;
    }

    public void setCourseLevel(String courseLevel) {
        this.courseLevel = courseLevel;
    }

    /**
     * Reads only the status, never the objective strings.
     */
    public boolean hasStudyTarget(){
        return this.learningObjectiveStatus == 1;
    }
    public boolean hasStudyLevel(){
        return this.courseLevelStatus  == 1;
    }

}
