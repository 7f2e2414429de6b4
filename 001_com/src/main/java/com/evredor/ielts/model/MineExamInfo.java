/*
 * Response entity for a user's exam summary. It holds an examiner, today's test count and
 * duration, and two report counters.
 */
package com.evredor.ielts.model;

import com.evredor.bean.GeneralEntity;

public class MineExamInfo extends GeneralEntity<MineExamInfo> {

    private ExaminerInfo examiner;
    private int todayTestTimes;// 今日测试次数
    private int todayDuration;// 今日测试时常（分钟）
    /**
     * reportMaking and reportSave are separate int counters that both default to 0, and nothing
     * here keeps any relation between them.
     */
    private int reportMaking;
    private int reportSave;

    public ExaminerInfo getExaminer() {
        return examiner;
    }

    public void setExaminer(ExaminerInfo examiner) {
        this.examiner = examiner;
    }

    public int getTodayTestTimes() {
        return todayTestTimes;
    }

    public void setTodayTestTimes(int todayTestTimes) {
        this.todayTestTimes = todayTestTimes;
    }

    public int getTodayDuration() {
        return todayDuration;
    }

    public void setTodayDuration(int todayDuration) {
        this.todayDuration = todayDuration;
    }

    public int getReportMaking() {
        return reportMaking;
    }

    public void setReportMaking(int reportMaking) {
        this.reportMaking = reportMaking;
    }

    public int getReportSave() {
        return reportSave;
    }

    public void setReportSave(int reportSave) {
        this.reportSave = reportSave;
    }
}
