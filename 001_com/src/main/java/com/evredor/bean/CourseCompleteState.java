/*
 * Holds a course completion rate as a double and a ranking number as an int, both zero by default
 * and set directly through setters.
 */
package com.evredor.bean;

public class CourseCompleteState {
    private double course_complete_rate;
    private int ranking_num;

    public double getCourse_complete_rate() {
        return course_complete_rate;
    }

    public void setCourse_complete_rate(double course_complete_rate) {
        this.course_complete_rate = course_complete_rate;
    }

    public int getRanking_num() {
        return ranking_num;
    }

    public void setRanking_num(int ranking_num) {
        this.ranking_num = ranking_num;
    }
}
