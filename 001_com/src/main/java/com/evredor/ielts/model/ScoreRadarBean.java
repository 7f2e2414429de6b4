/*
 * Pairs an overall score, kept as a string, with a list of sub-score items. ExamReportActivity
 * reads the first four items as fluency, speaking, grammar and vocabulary.
 */
package com.evredor.ielts.model;

import java.io.Serializable;
import java.util.List;

public class ScoreRadarBean implements Serializable {

    private String score; //总分数
    private List<RadarItem> subScore;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<RadarItem> getSubScore() {
        return subScore;
    }

    public void setSubScore(List<RadarItem> subScore) {
        this.subScore = subScore;
    }
}
