/*
 * Holds one question in a spoken exchange: its text and translation, its voice clip URL and
 * duration, limits for the recorded answer, and an end flag. The class passes itself as
 * GeneralEntity's type argument, so a response of this type carries one such question.
 */
package com.evredor.ielts.model;

import com.evredor.bean.GeneralEntity;

public class PrefaceTalkBean extends GeneralEntity<PrefaceTalkBean> {

    private int answerVoiceLimit;
    private int answerVoiceAlert;
    /**
     * Only isEnd interprets this field, and it treats 1 as the last question. The default 0 and
     * any other value mean the exchange goes on.
     */
    private int endFlag;
    /**
     * No setter is declared here, so callers can read this value but not change it through this
     * class.
     */
    private int questionId;
    private String question;
    private String questionTranslated;
    private int questionVoiceDuration;
    private String questionVoiceUrl;

    public int getAnswerVoiceLimit() {
        return answerVoiceLimit;
    }

    public void setAnswerVoiceLimit(int answerVoiceLimit) {
        this.answerVoiceLimit = answerVoiceLimit;
    }

    public int getAnswerVoiceAlert() {
        return answerVoiceAlert;
    }

    public void setAnswerVoiceAlert(int answerVoiceAlert) {
        this.answerVoiceAlert = answerVoiceAlert;
    }

    public int getEndFlag() {
        return endFlag;
    }

    public void setEndFlag(int endFlag) {
        this.endFlag = endFlag;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionTranslated() {
        return questionTranslated;
    }

    public void setQuestionTranslated(String questionTranslated) {
        this.questionTranslated = questionTranslated;
    }

    public int getQuestionVoiceDuration() {
        return questionVoiceDuration;
    }

    public void setQuestionVoiceDuration(int questionVoiceDuration) {
        this.questionVoiceDuration = questionVoiceDuration;
    }

    public String getQuestionVoiceUrl() {
        return questionVoiceUrl;
    }

    public void setQuestionVoiceUrl(String questionVoiceUrl) {
        this.questionVoiceUrl = questionVoiceUrl;
    }

    /**
     * True only when endFlag equals 1. For example, 2 returns false.
     */
    public boolean isEnd() {
        return endFlag == 1;
    }
}
