/*
 * Request parameters for starting an exam: an examiner ID, a sound rate string, the user ID and a
 * continue flag.
 */
package com.evredor.ielts.model;

public class ExamStartParams {

    private int examinerId;
    private String soundRate;
    private String userId;
    /**
     * continueFlag is an int rather than a boolean, so its meaning rests on the code values that
     * callers use. The no-argument constructor leaves it at 0.
     */
    private int continueFlag;

    public ExamStartParams() {
    }

    public ExamStartParams(int examinerId, String soundRate, String userId, int continueFlag) {
        this.examinerId = examinerId;
        this.soundRate = soundRate;
        this.userId = userId;
        this.continueFlag = continueFlag;
    }

    public int getExaminerId() {
        return examinerId;
    }

    public void setExaminerId(int examinerId) {
        this.examinerId = examinerId;
    }

    public String getSoundRate() {
        return soundRate;
    }

    public void setSoundRate(String soundRate) {
        this.soundRate = soundRate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getContinueFlag() {
        return continueFlag;
    }

    public void setContinueFlag(int continueFlag) {
        this.continueFlag = continueFlag;
    }
}
