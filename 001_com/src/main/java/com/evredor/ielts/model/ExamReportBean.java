/*
 * Response entity for an exam report. It pairs an overall score, held as a ScoreRadarBean, with a
 * list of per-part reports of type PartReportBean.
 */
package com.evredor.ielts.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class ExamReportBean extends GeneralEntity<ExamReportBean> {

    private ScoreRadarBean ieltsScore;
    private List<PartReportBean> part;

    public ScoreRadarBean getIeltsScore() {
        return ieltsScore;
    }

    public void setIeltsScore(ScoreRadarBean ieltsScore) {
        this.ieltsScore = ieltsScore;
    }

    public List<PartReportBean> getPart() {
        return part;
    }

    public void setPart(List<PartReportBean> part) {
        this.part = part;
    }
}
