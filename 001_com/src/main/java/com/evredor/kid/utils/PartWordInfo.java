/*
 * Plain holder pairing a part code with a word count; until the setters run they stay null and 0.
 */
package com.evredor.kid.utils;

public class PartWordInfo {
    private String partCode;
    private int wordCount;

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
}
