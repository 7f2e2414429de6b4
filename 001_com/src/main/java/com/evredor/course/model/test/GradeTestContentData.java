package com.evredor.course.model.test;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs a course assets string with a list of test content catalogs, exposed through plain
 * accessors.
 */
public class GradeTestContentData {

    private String courseAssets;

    /**
     * Starts as an empty list, so getContent returns null only after setContent(null); setContent
     * keeps the caller's list itself.
     */
    private List<TestContentCatalog> content = new ArrayList<>();

    public List<TestContentCatalog> getContent() {
        return content;
    }

    public void setContent(List<TestContentCatalog> content) {
        this.content = content;
    }

    public String getCourseAssets() {
        return courseAssets;
    }

    public void setCourseAssets(String courseAssets) {
        this.courseAssets = courseAssets;
    }
}
