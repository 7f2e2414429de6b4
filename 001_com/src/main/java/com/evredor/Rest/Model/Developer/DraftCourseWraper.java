/*
 * Wraps a list of UserCoursesDetailBean under results; the list stays null until setResults
 * assigns it.
 */
package com.evredor.Rest.Model.Developer;

import java.util.List;

public class DraftCourseWraper {
    private List<UserCoursesDetailBean> results;

    public List<UserCoursesDetailBean> getResults() {
        return results;
    }

    public void setResults(List<UserCoursesDetailBean> results) {
        this.results = results;
    }
}
