/*
 * One practice question with its voice URL and duration, topic title, translation and two int
 * values for the spoken answer. openTrans is the only field with a setter.
 */
package com.evredor.ielts.model;

public class PartQuestionBean {
    private String question;
    /**
     * answerVoiceLimit and answerVoiceAlert are returned as given: this class fixes no unit and
     * does not compare the two.
     */
    private int answerVoiceLimit;
    private int answerVoiceAlert;
    private int questionId;
    private String questionVoiceUrl;
    private String topicTitle;
    /**
     * The duration is a String, unlike the int values above, so it needs parsing before any
     * arithmetic.
     */
    private String questionVoiceDuration;
    private String questionTranslated;
    private boolean openTrans;

    public String getQuestion() {
        return question;
    }

    public int getAnswerVoiceLimit() {
        return answerVoiceLimit;
    }

    public int getAnswerVoiceAlert() {
        return answerVoiceAlert;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionVoiceUrl() {
        return questionVoiceUrl;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getQuestionVoiceDuration() {
        return questionVoiceDuration;
    }

    public String getQuestionTranslated() {
        return questionTranslated;
    }

    public boolean isOpenTrans() {
        return openTrans;
    }

    public void setOpenTrans(boolean openTrans) {
        this.openTrans = openTrans;
    }
}
