package com.evredor.course.model.test;

import com.evredor.exam.model.GradeContentBean;
import java.util.List;

/**
 * Recursive catalog: each entry holds sub-catalogs and its own list of grade contents.
 */
public class TestContentCatalog implements Comparable<TestContentCatalog> {
    private List<TestContentCatalog> subCatalogs;
    private List<GradeContentBean> contents;
    private int list_order;

    public List<TestContentCatalog> getSubCatalogs() {
        return subCatalogs;
    }

    public List<GradeContentBean> getContents() {
        return contents;
    }

    /** Orders by list_order, like the course ContentCatalog. */
    @Override
    public int compareTo(TestContentCatalog o) {
        if (null == o) {
            return -1;
        }
        // Example: list_order 2 against 5 gives -1, so order 2 comes first. Equal values give 0.
        if (list_order > o.list_order) {
            return 1;
        } else if (list_order == o.list_order) {
            return 0;
        }
        return -1;
    }
}
