package com.evredor.bean.feed;

public class FeedCourseDetailBean {
    private Object detail;
    private boolean success;

    public Object getDetail() {
        return detail;
    }

    public boolean isSuccess() {
        return success;
    }
}
