/*
 * Summarises review counts with int collectNum and wrongNum, plus a list of ReviewChapter entries
 * in chaptersInfo; the counts default to 0 and the list to null until its setter runs.
 */
package com.evredor.review.model;

import java.util.List;

public class ReviewState {

    private int collectNum;

    private int wrongNum;

    private List<ReviewChapter> chaptersInfo;

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }

    public List<ReviewChapter> getChaptersInfo() {
        return chaptersInfo;
    }

    public void setChaptersInfo(List<ReviewChapter> chaptersInfo) {
        this.chaptersInfo = chaptersInfo;
    }
}
