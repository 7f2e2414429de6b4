/*
 * Serializable result of one study session: score counts and maxima, answer tallies, the longest
 * combo, speaking counts, coins earned, four kid counters and a map from string keys to int
 * records. Each field is a plain value with a matching getter and setter, and none is computed
 * from another, so totalAnswer is not forced to equal rightAnswer plus wrongAnswer. The int fields
 * start at 0, while scoreType and records stay null until set.
 */
package com.evredor.course.model;

import java.io.Serializable;
import java.util.HashMap;

public class StudyResultBean implements Serializable {

    //整数积分个数
    private int excellentNum;
    // 一般积分个数
    private int basicScore;
    // 最大积分
    private int maximalScore;
    // 最少积分个数
    private int minimumScore;
    //一般积分类型
    private String scoreType;
    //口语练习分
    private int speakingScore;
    //答题数
    private int totalAnswer;
    //正确题数
    private int rightAnswer;
    //错误题数
    private int wrongAnswer;
    //最大连击次数
    private int maximalCombo;
    //口语形式（练习、测试）——非统计
    private int speakingformNum;
    //口语练习次数
    private int speakingNum;
    //获取的金币
    private int coins;

    /**
     * The four kid counters below are changed only through their setters and each starts at 0.
     */
    private int kidTeachFormNum;

    private int kidTeachSpeakNum;

    private int kidExtraFormNum;

    private int kidSongPlayNum;

    /**
     * Declared as HashMap rather than Map, so setRecords accepts only a HashMap; it is null until
     * set.
     */
    private HashMap<String,Integer> records;

    public String getScoreType() {
        return scoreType;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    /**
     * An int count, while the label for its kind is kept apart in the scoreType string.
     */
    public int getBasicScore() {
        return basicScore;
    }

    public void setBasicScore(int basicScore) {
        this.basicScore = basicScore;
    }

    public int getSpeakingScore() {
        return speakingScore;
    }

    public void setSpeakingScore(int speakingScore) {
        this.speakingScore = speakingScore;
    }

    public int getTotalAnswer() {
        return totalAnswer;
    }

    public void setTotalAnswer(int totalAnswer) {
        this.totalAnswer = totalAnswer;
    }

    public int getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(int rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public int getWrongAnswer() {
        return wrongAnswer;
    }

    public void setWrongAnswer(int wrongAnswer) {
        this.wrongAnswer = wrongAnswer;
    }

    public int getMaximalCombo() {
        return maximalCombo;
    }

    public void setMaximalCombo(int maximalCombo) {
        this.maximalCombo = maximalCombo;
    }

    public int getSpeakingNum() {
        return speakingNum;
    }

    public void setSpeakingNum(int speakingNum) {
        this.speakingNum = speakingNum;
    }

    public int getExcellentNum() {
        return excellentNum;
    }

    public void setExcellentNum(int excellentNum) {
        this.excellentNum = excellentNum;
    }

    public int getMaximalScore() {
        return maximalScore;
    }

    public void setMaximalScore(int maximalScore) {
        this.maximalScore = maximalScore;
    }

    public int getMinimumScore() {
        return minimumScore;
    }

    public void setMinimumScore(int minimumScore) {
        this.minimumScore = minimumScore;
    }

    public int getSpeakingformNum() {
        return speakingformNum;
    }

    public void setSpeakingformNum(int speakingformNum) {
        this.speakingformNum = speakingformNum;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    /**
     * Hands back the stored map itself, so a caller that edits it changes this bean.
     */
    public HashMap<String, Integer> getRecords() {
        return records;
    }

    public void setRecords(HashMap<String, Integer> records) {
        this.records = records;
    }

    public int getKidTeachFormNum() {
        return kidTeachFormNum;
    }

    public void setKidTeachFormNum(int kidTeachFormNum) {
        this.kidTeachFormNum = kidTeachFormNum;
    }

    public int getKidTeachSpeakNum() {
        return kidTeachSpeakNum;
    }

    public void setKidTeachSpeakNum(int kidTeachSpeakNum) {
        this.kidTeachSpeakNum = kidTeachSpeakNum;
    }

    public int getKidExtraFormNum() {
        return kidExtraFormNum;
    }

    public void setKidExtraFormNum(int kidExtraFormNum) {
        this.kidExtraFormNum = kidExtraFormNum;
    }

    public int getKidSongPlayNum() {
        return kidSongPlayNum;
    }

    public void setKidSongPlayNum(int kidSongPlayNum) {
        this.kidSongPlayNum = kidSongPlayNum;
    }
}
