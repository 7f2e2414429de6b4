/*
 * Holds the content of a grade test as a serializable entity: a list of test content catalog
 * entries plus a course-assets string.
 */
package com.evredor.exam.model.grade;

import com.evredor.bean.GeneralEntity;
import com.evredor.course.model.test.TestContentCatalog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GradeContentData extends GeneralEntity<GradeContentData> implements Serializable {
    /**
     * Starts as an empty list, so getContent returns non-null unless setContent is passed null;
     * setContent keeps the caller's list reference itself, so later changes to that list show
     * here.
     */
    private List<TestContentCatalog> content = new ArrayList<>();
    private String courseAssets;                                            //课程素材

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
