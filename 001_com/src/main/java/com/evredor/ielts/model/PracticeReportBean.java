/*
 * Holds the report for one practice answer: a question id, a message and a description, a score
 * radar, two lists of score tips, the answer text and a completion flag. The class is
 * serializable. It passes a list of itself as the type argument of GeneralEntity, so one response
 * of this type can carry many reports.
 */
package com.evredor.ielts.model;

import com.evredor.bean.GeneralEntity;

import java.io.Serializable;
import java.util.List;

public class PracticeReportBean extends GeneralEntity<List<PracticeReportBean>> implements Serializable {

    private String questionId;
    private String blankMsg;
    private String description;
    private ScoreRadarBean ieltsScore;
    private List<ScoreTipBean> explain;
    private List<ScoreTipBean> tips;
    private String answer;
    /**
     * Stored as an int. isCompletion treats only 1 as complete, so the default 0 and every other
     * value read as not complete.
     */
    private int completion;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getBlankMsg() {
        return blankMsg;
    }

    public void setBlankMsg(String blankMsg) {
        this.blankMsg = blankMsg;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ScoreRadarBean getIeltsScore() {
        return ieltsScore;
    }

    public void setIeltsScore(ScoreRadarBean ieltsScore) {
        this.ieltsScore = ieltsScore;
    }

    public List<ScoreTipBean> getExplain() {
        return explain;
    }

    public void setExplain(List<ScoreTipBean> explain) {
        this.explain = explain;
    }

    public List<ScoreTipBean> getTips() {
        return tips;
    }

    public void setTips(List<ScoreTipBean> tips) {
        this.tips = tips;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getCompletion() {
        return completion;
    }

    public void setCompletion(int completion) {
        this.completion = completion;
    }

    /**
     * Gives a boolean reading of completion next to getCompletion, which still returns the raw
     * int.
     */
    public boolean isCompletion() {
        return completion == 1;
    }
}
