/*
 * Plain holder for a batch of wrong-answer RevisionSlide records with a success flag, the perish
 * count and the count of wrong items left. It matches PerishRecordWrapper field for field, so a
 * change to one may be needed in the other.
 */
package com.evredor.review.model;

import java.util.ArrayList;

public class RevisionWrongWrapper {
    private boolean success;

    private ArrayList<RevisionSlide> data = new ArrayList<>();

    private int perishNum;

    private int leftWrongNum;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ArrayList<RevisionSlide> getData() {
        return data;
    }

    public void setData(ArrayList<RevisionSlide> data) {
        this.data = data;
    }

    public int getPerishNum() {
        return perishNum;
    }

    public void setPerishNum(int perishNum) {
        this.perishNum = perishNum;
    }

    public int getLeftWrongNum() {
        return leftWrongNum;
    }

    public void setLeftWrongNum(int leftWrongNum) {
        this.leftWrongNum = leftWrongNum;
    }
}
