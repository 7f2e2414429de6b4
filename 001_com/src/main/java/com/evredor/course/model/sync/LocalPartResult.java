/*
 * Mutable holder for one course part's result, keyed by course code and part code, with a plain
 * getter and setter per field and no validation. Nothing is derived here; callers fill and read
 * each value directly.
 */
package com.evredor.course.model.sync;

public class LocalPartResult {

    private String courseCode;
    private String partCode;
    /**
     * Both int fields read 0 until set, so an unset count cannot be told apart from a real zero.
     */
    private int wordCount;
    /**
     * Stored as a String rather than a number, so callers must parse it before doing any
     * arithmetic.
     */
    private String seconds;
    /**
     * Both this and records are opaque strings; any structure inside them is left to the code that
     * reads or writes them.
     */
    private String finishInfo;
    private String records;
    private int correctRate;

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public String getFinishInfo() {
        return finishInfo;
    }

    public void setFinishInfo(String finishInfo) {
        this.finishInfo = finishInfo;
    }

    public String getRecords() {
        return records;
    }

    public void setRecords(String records) {
        this.records = records;
    }

    public int getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(int correctRate) {
        this.correctRate = correctRate;
    }
}
