/*
 * Holds the result of one finished study part: days, coins, lessons, correct rate, completion
 * details, share background, tips and wrong-answer slides. The String fields and the list start
 * non-null with defaults, so an unset image, tips or wrong list reads as empty rather than null.
 * finishInfos has no default and stays null until set.
 */
package com.evredor.course.model;

import com.evredor.review.model.RevisionSlide;

import java.util.ArrayList;
import java.util.List;

public class PartResultBean {

    private int learnDays; // 学习天数
    private int learnCoins; // 获得的Kcoin数量
    private String shareBgImg = ""; // 分享的背景图
    private int learnLessonNum = 0; // 当前学习的课数量
    /**
     * A whole-number percentage, so for example 85 means 85%, not 0.85; nothing here limits it to
     * 0 to 100.
     */
    private int correctRate; // 正确率，百分数
    private StudyResultBean finishInfos; // 单词、语法、口语的完成率
    /**
     * This default color string applies until a setter or deserializer replaces it, and the format
     * of a replacement is not checked.
     */
    private String shareBgColor = "#FFA925"; // 分享背景颜色
    /**
     * setWrongContents stores the given list as is, so passing null drops the empty default.
     */
    private List<RevisionSlide> wrongContents = new ArrayList<>();  // 错误题的解答故事
    private String tipsInfo = ""; // 学习Tips

    public int getLearnDays() {
        return learnDays;
    }

    public void setLearnDays(int learnDays) {
        this.learnDays = learnDays;
    }

    public int getLearnCoins() {
        return learnCoins;
    }

    public void setLearnCoins(int learnCoins) {
        this.learnCoins = learnCoins;
    }

    public String getShareBgImg() {
        return shareBgImg;
    }

    public void setShareBgImg(String shareBgImg) {
        this.shareBgImg = shareBgImg;
    }

    public int getLearnLessonNum() {
        return learnLessonNum;
    }

    public void setLearnLessonNum(int learnLessonNum) {
        this.learnLessonNum = learnLessonNum;
    }

    public String getTipsInfo() {
        return tipsInfo;
    }

    public void setTipsInfo(String tipsInfo) {
        this.tipsInfo = tipsInfo;
    }

    public String getShareBgColor() {
        return shareBgColor;
    }

    public void setShareBgColor(String shareBgColor) {
        this.shareBgColor = shareBgColor;
    }

    public int getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(int correctRate) {
        this.correctRate = correctRate;
    }

    public StudyResultBean getFinishInfos() {
        return finishInfos;
    }

    public void setFinishInfos(StudyResultBean finishInfos) {
        this.finishInfos = finishInfos;
    }

    public List<RevisionSlide> getWrongContents() {
        return wrongContents;
    }

    public void setWrongContents(List<RevisionSlide> wrongContents) {
        this.wrongContents = wrongContents;
    }

}
