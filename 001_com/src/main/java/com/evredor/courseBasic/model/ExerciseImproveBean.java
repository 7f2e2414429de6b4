/*
 * Plain data holder for an extended exercise: an id, a title, robot and user role labels, and a
 * list of ExerciseImproveStep targets. TrainingStepActivity shows the title and both role labels
 * in its topic header and copies the targets into its improve list. It passes extendId on to the
 * partner talk screen.
 */
package com.evredor.courseBasic.model;

import java.util.List;

public class ExerciseImproveBean {

    private int extendId;
    private String title;
    private String robotRole;
    private String userRole;
    private List<ExerciseImproveStep> target;

    public int getExtendId() {
        return extendId;
    }

    public void setExtendId(int extendId) {
        this.extendId = extendId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRobotRole() {
        return robotRole;
    }

    public void setRobotRole(String robotRole) {
        this.robotRole = robotRole;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public List<ExerciseImproveStep> getTarget() {
        return target;
    }

    public void setTarget(List<ExerciseImproveStep> target) {
        this.target = target;
    }
}
