package com.evredor.bean;

import com.evredor.Rest.Model.User.AuthorInfo;

public class CourseCommentBean {
    private AuthorInfo user;
    private long created_on;
    /**
     * expand is the only mutable field; setExpand lets it be toggled after the rest is mapped.
     */
    private boolean expand;
    private String comment;

    public AuthorInfo getUser() {
        return user;
    }

    public long getCreated_on() {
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
