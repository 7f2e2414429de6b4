/*
 * One page of ranked courses: a page number and a list of UserCourseModel entries returned as
 * stored.
 */
package com.evredor.bean;

import com.evredor.Rest.Model.Course.UserCourseModel;
import java.util.List;

public class MoreRankModel {
    private int page;
    private List<UserCourseModel> courses;

    public int getPage() {
        return page;
    }

    public List<UserCourseModel> getCourses() {
        return courses;
    }
}
