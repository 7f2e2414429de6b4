/*
 * Carries one batch of course comments with a start_time value and a success flag, all set and
 * read through plain accessors.
 */
package com.evredor.bean;

import java.util.ArrayList;
import java.util.List;

public class CourseCommentWrapper {

    /**
     * Starts as an empty list, so it is non-null until setComment_lists is given null.
     */
    private List<CourseCommentBean> comment_lists = new ArrayList<>();

    /**
     * Defaults to 0 until setStart_time runs.
     */
    private int start_time;

    private boolean success;

    public int getStart_time() {
        return start_time;
    }


    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<CourseCommentBean> getComment_lists() {
        return comment_lists;
    }

    public void setComment_lists(List<CourseCommentBean> comment_lists) {
        this.comment_lists = comment_lists;
    }

}
