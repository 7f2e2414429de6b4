/*
 * Result of submitting one answer: a success flag, the recorded voice URL and duration, a practice
 * report and the coin result, all read-only here.
 */
package com.evredor.ielts.model;

public class PartAnswerBean {
    private boolean success;
    private String voiceUrl;
    private String voiceDuration;
    private PracticeReportBean report;
    /** The show-coin charge for this answer. */
    private PartAnswerCoinBean coinResult;

    public boolean isSuccess() {
        return success;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    /**
     * The duration is a String, so callers must parse it themselves and handle null.
     */
    public String getVoiceDuration() {
        return voiceDuration;
    }

    public PracticeReportBean getReport() {
        return report;
    }

    public PartAnswerCoinBean getCoinResult() {
        return coinResult;
    }
}
