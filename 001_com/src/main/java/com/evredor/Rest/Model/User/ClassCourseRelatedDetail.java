/*
 * Holds data related to one class course: more groups and recommended groups as JoinedClasses
 * lists, plus a list of Comment entries.
 */
package com.evredor.Rest.Model.User;

import java.util.ArrayList;
import java.util.List;

public class ClassCourseRelatedDetail {

    /**
     * All three lists start empty, so callers can loop over them without null checks unless a
     * setter has stored null.
     */
    private List<JoinedClasses> more_groups = new ArrayList<>();
    private List<JoinedClasses> recommend_groups = new ArrayList<>();
    private List<Comment> comments = new ArrayList<>();

    public List<JoinedClasses> getMore_groups() {
        return more_groups;
    }

    public void setMore_groups(List<JoinedClasses> more_groups) {
        this.more_groups = more_groups;
    }

    public List<JoinedClasses> getRecommend_groups() {
        return recommend_groups;
    }

    public void setRecommend_groups(List<JoinedClasses> recommend_groups) {
        this.recommend_groups = recommend_groups;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }
}
