/*
 * Finished part record: part code, an int correct rate and finish info text, all read-only.
 */
package com.evredor.course.model;

public class FinishedPartInfo {
    private String partCode;
    private int correctRate;
    private String finishInfos;

    public String getPartCode() {
        return partCode;
    }

    public int getCorrectRate() {
        return correctRate;
    }

    public String getFinishInfos() {
        return finishInfos;
    }
}
