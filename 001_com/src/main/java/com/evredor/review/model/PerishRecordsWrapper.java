/*
 * Groups a success flag, an int perish_num and a ReviewSlide list in records; unset fields read as
 * false, 0 and null, and setRecords keeps the given list reference rather than copying it.
 */
package com.evredor.review.model;

import java.util.List;

public class PerishRecordsWrapper {

    private boolean success;

    private int perish_num;

    private List<ReviewSlide> records;

    public int getPerish_num() {
        return perish_num;
    }

    public void setPerish_num(int perish_num) {
        this.perish_num = perish_num;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ReviewSlide> getRecords() {
        return records;
    }

    public void setRecords(List<ReviewSlide> records) {
        this.records = records;
    }
}
