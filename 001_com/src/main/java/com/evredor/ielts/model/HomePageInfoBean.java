/*
 * Response entity for a home page summary, holding an examiner and the user's average score.
 */
package com.evredor.ielts.model;

import com.evredor.bean.GeneralEntity;

public class HomePageInfoBean extends GeneralEntity<HomePageInfoBean> {

    private ExaminerInfo examiner;
    /**
     * The average score is kept as a String, so it is held exactly as received and never parsed as
     * a number here.
     */
    private String personalAvgScore;

    public ExaminerInfo getExaminer() {
        return examiner;
    }

    public void setExaminer(ExaminerInfo examiner) {
        this.examiner = examiner;
    }

    public String getPersonalAvgScore() {
        return personalAvgScore;
    }

    public void setPersonalAvgScore(String personalAvgScore) {
        this.personalAvgScore = personalAvgScore;
    }
}
