/*
 * Serializable response entity returned when an exam starts. It bundles a session ID, the lead-in
 * texts for each part, one count per section, a progress history, the examiner and a coin count.
 * The history is an ExamHistoryBean, whose stage and section values describe progress already made
 * in the session.
 */
package com.evredor.ielts.model;

import com.evredor.bean.GeneralEntity;

import java.io.Serializable;

public class ExamStartBean extends GeneralEntity<ExamStartBean> implements Serializable {

    private String sessionId;

    private ExamPreBean partPre;// 引导句
    /**
     * The four counts are stored on their own, and nothing here ties them to the PartPreBean
     * entries in partPre.
     */
    private int prefaceCount;
    private int part1Count;
    private int part2Count;
    private int part3Count;

    private ExamHistoryBean history;

    private ExaminerInfo examiner;

    private int showCoin;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public ExamPreBean getPartPre() {
        return partPre;
    }

    public void setPartPre(ExamPreBean partPre) {
        this.partPre = partPre;
    }

    public int getPrefaceCount() {
        return prefaceCount;
    }

    public void setPrefaceCount(int prefaceCount) {
        this.prefaceCount = prefaceCount;
    }

    public int getPart1Count() {
        return part1Count;
    }

    public void setPart1Count(int part1Count) {
        this.part1Count = part1Count;
    }

    public int getPart2Count() {
        return part2Count;
    }

    public void setPart2Count(int part2Count) {
        this.part2Count = part2Count;
    }

    public int getPart3Count() {
        return part3Count;
    }

    public void setPart3Count(int part3Count) {
        this.part3Count = part3Count;
    }

    public ExamHistoryBean getHistory() {
        return history;
    }

    public void setHistory(ExamHistoryBean history) {
        this.history = history;
    }

    public ExaminerInfo getExaminer() {
        return examiner;
    }

    public void setExaminer(ExaminerInfo examiner) {
        this.examiner = examiner;
    }

    public int getShowCoin() {
        return showCoin;
    }

    public void setShowCoin(int showCoin) {
        this.showCoin = showCoin;
    }
}
