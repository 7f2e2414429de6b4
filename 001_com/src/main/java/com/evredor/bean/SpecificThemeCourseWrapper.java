/*
 * A page of UserCourseModel courses with String-to-String banner maps. It has the same shape as
 * RecCourseResultWrapper but a different course type, so lists from the two do not mix.
 */
package com.evredor.bean;

import com.evredor.Rest.Model.Course.UserCourseModel;
import java.util.List;
import java.util.Map;

public class SpecificThemeCourseWrapper {
    private List<Map<String, String>> banners;
    private int page;
    private List<UserCourseModel> courses;

    public List<Map<String, String>> getBanners() {
        return banners;
    }

    public int getPage() {
        return page;
    }

    public List<UserCourseModel> getCourses() {
        return courses;
    }
}
