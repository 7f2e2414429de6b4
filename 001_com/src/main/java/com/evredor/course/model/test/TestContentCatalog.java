package com.evredor.course.model.test;

import com.evredor.exam.model.GradeContentBean;
import java.util.List;

public class TestContentCatalog {
    private List<TestContentCatalog> subCatalogs;
    private List<GradeContentBean> contents;

    public List<TestContentCatalog> getSubCatalogs() {
        return subCatalogs;
    }

    public List<GradeContentBean> getContents() {
        return contents;
    }
}
