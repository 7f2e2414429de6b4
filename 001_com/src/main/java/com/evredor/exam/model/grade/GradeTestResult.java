/*
 * Holds the outcome of a grade test as a serializable entity: whether the course supports such a
 * test, a completion count, the score and level code, a radar-rate bean and study suggestions.
 * Every field has a plain getter and setter with no validation, and any field not set keeps its
 * Java default.
 */
package com.evredor.exam.model.grade;

import com.evredor.bean.GeneralEntity;
import com.evredor.exam.model.RadarRateBean;

import java.io.Serializable;

public class GradeTestResult extends GeneralEntity<GradeTestResult> implements Serializable {
    /**
     * Defaults to false, so a freshly built result reads as unsupported until setSupported(true)
     * is called.
     */
    private boolean supported;                                              //当前课程不支持级别测试时返回false，表示不支持
    /**
     * Held as an int rather than a boolean; a new instance starts at 0.
     */
    private int completedCount;                                             //是否完成级别测试

    private int score;                                                      //级别分数
    private String levelCode;                                               //级别记录
    /**
     * Null until setRadarRate is called, so code reading it from a partly filled result should
     * allow for null.
     */
    private RadarRateBean radarRate;                                        //级别推荐值

    private String studySuggestions;                                        //学习建议

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public RadarRateBean getRadarRate() {
        return radarRate;
    }

    public void setRadarRate(RadarRateBean radarRate) {
        this.radarRate = radarRate;
    }

    public String getStudySuggestions() {
        return studySuggestions;
    }

    public void setStudySuggestions(String studySuggestions) {
        this.studySuggestions = studySuggestions;
    }

}
