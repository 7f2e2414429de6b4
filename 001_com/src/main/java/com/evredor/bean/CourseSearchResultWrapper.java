package com.evredor.bean;

import com.evredor.adapter.model.CourseModel;
import java.util.List;

public class CourseSearchResultWrapper {
    private int page;
    /**
     * Items are adapter.model.CourseModel, not a bean type; page reads 0 when absent.
     */
    private List<CourseModel> result;

    public int getPage() {
        return page;
    }

    public List<CourseModel> getResult() {
        return result;
    }
}
