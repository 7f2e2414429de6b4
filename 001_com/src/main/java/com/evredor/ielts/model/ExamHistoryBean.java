/*
 * Serializable record of how far an exam session has progressed. It holds one progress value for
 * each of the preface and parts 1 to 3, the topic ID used for Part 2, and a stage code. The stage
 * and the section values are kept apart, so a stage can be read without checking any section.
 */
package com.evredor.ielts.model;

import java.io.Serializable;

public class ExamHistoryBean implements Serializable {

    private int prefaceHistory;// 0：未完成 1：完成
    private int part1History;
    private int part2TopicId;
    private int part2History;
    private int part3History;
//    0 我要开始考试 （stage = 0）
//    1 直接播放题目请开始回答
//    2 第一个问题已为你播放 (stage= 2)
//    3不播放，开始评分

    private int stage;

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getPrefaceHistory() {
        return prefaceHistory;
    }

    public void setPrefaceHistory(int prefaceHistory) {
        this.prefaceHistory = prefaceHistory;
    }

    public int getPart1History() {
        return part1History;
    }

    public void setPart1History(int part1History) {
        this.part1History = part1History;
    }

    public int getPart2TopicId() {
        return part2TopicId;
    }

    public void setPart2TopicId(int part2TopicId) {
        this.part2TopicId = part2TopicId;
    }

    public int getPart2History() {
        return part2History;
    }

    public void setPart2History(int part2History) {
        this.part2History = part2History;
    }

    public int getPart3History() {
        return part3History;
    }

    public void setPart3History(int part3History) {
        this.part3History = part3History;
    }
}
