/*
 * Course content payload: a list of ContentCatalog entries and a courseAssets string, both
 * read-only. The class is Serializable, so a non-null list needs serializable ContentCatalog
 * entries.
 */
package com.evredor.course.model;

import com.evredor.course.content.model.content.ContentCatalog;
import java.io.Serializable;
import java.util.List;

public class CourseContentData implements Serializable {
    private List<ContentCatalog> catalogs;
    private String courseAssets;

    public List<ContentCatalog> getCatalogs() {
        return catalogs;
    }

    public String getCourseAssets() {
        return courseAssets;
    }
}
