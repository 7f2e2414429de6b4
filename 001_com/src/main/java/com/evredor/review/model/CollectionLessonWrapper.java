/*
 * Groups a success flag, a ReviewSlide list named lists and an int left_num; until set they are
 * false, null and 0, so callers must check lists for null before iterating.
 */
package com.evredor.review.model;

import java.util.List;

public class CollectionLessonWrapper {

    private boolean success;

    private List<ReviewSlide> lists;

    private int left_num;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getLeft_num() {
        return left_num;
    }

    public void setLeft_num(int left_num) {
        this.left_num = left_num;
    }

    public List<ReviewSlide> getLists() {
        return lists;
    }

    public void setLists(List<ReviewSlide> lists) {
        this.lists = lists;
    }
}
