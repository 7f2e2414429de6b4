/*
 * Carries one learner's grade test submission: the course and level codes, the user id, a total
 * score and five per-skill scores. It is a plain mutable holder with no checks. The no-argument
 * constructor leaves the strings null and every score at 0. The full constructor fills all nine
 * fields in one call.
 */
package com.evredor.exam.model.grade;

public class GradeTestParams {
    private String courseCode;                                              //课程代码
    private String levelCode;                                               //分级级别

    private String userId;                                                  //学员ID
    /**
     * Stored as given; nothing in this class derives it from the five skill scores or compares it
     * with them, so the two can disagree if callers set them independently.
     */
    private int score;                                                      //总得分
    private int grammerScore;                                               //语法得分
    private int listeningScore;                                             //听力得分

    private int readingScore;                                               //阅读得分
    private int speakingScore;                                              //口语得分
    private int vocabularyScore;                                            //词汇得分

    public GradeTestParams() {
    }

    /**
     * Arguments follow field order: course, level, user, then total, grammerScore, listening,
     * reading, speaking and vocabulary. Six of them are ints, so swapping two of those still
     * compiles, and only the position at each call site decides which score lands where.
     */
    public GradeTestParams(String courseCode, String levelCode, String userId,
                           int score, int grammerScore, int listeningScore,
                           int readingScore, int speakingScore, int vocabularyScore) {
        this.courseCode = courseCode;
        this.levelCode = levelCode;
        this.userId = userId;
        this.score = score;
        this.grammerScore = grammerScore;
        this.listeningScore = listeningScore;
        this.readingScore = readingScore;
        this.speakingScore = speakingScore;
        this.vocabularyScore = vocabularyScore;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getGrammerScore() {
        return grammerScore;
    }

    public void setGrammerScore(int grammerScore) {
        this.grammerScore = grammerScore;
    }

    public int getListeningScore() {
        return listeningScore;
    }

    public void setListeningScore(int listeningScore) {
        this.listeningScore = listeningScore;
    }

    public int getReadingScore() {
        return readingScore;
    }

    public void setReadingScore(int readingScore) {
        this.readingScore = readingScore;
    }

    public int getSpeakingScore() {
        return speakingScore;
    }

    public void setSpeakingScore(int speakingScore) {
        this.speakingScore = speakingScore;
    }

    public int getVocabularyScore() {
        return vocabularyScore;
    }

    public void setVocabularyScore(int vocabularyScore) {
        this.vocabularyScore = vocabularyScore;
    }

}
