package com.evredor.bean;

public class CourseCommentBean {
    private int user;
    private String created_on;
    private boolean expand;
    private String comment;

    public int getUser() {
        return user;
    }

    public String getCreated_on() {
        return created_on;
    }

    public boolean isExpand() {
        return expand;
    }

    public String getComment() {
        return comment;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
