/*
 * Plain holder for one category name and the examiners in it. AllExaminerBean keeps a list of
 * these, which gives a two-level grouping from category to examiner.
 */
package com.evredor.ielts.model;

import java.util.List;

public class ExaminerCategoryBean {

    private String category;
    private List<ExaminerInfo> examinerList;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<ExaminerInfo> getExaminerList() {
        return examinerList;
    }

    public void setExaminerList(List<ExaminerInfo> examinerList) {
        this.examinerList = examinerList;
    }
}
