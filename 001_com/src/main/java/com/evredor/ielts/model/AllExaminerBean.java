/*
 * Response entity that groups examiners into named categories and carries a separate examiner
 * count. The count is its own field, so nothing here keeps it equal to the number of examiners in
 * the lists.
 */
package com.evredor.ielts.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class AllExaminerBean extends GeneralEntity<AllExaminerBean> {

    private List<ExaminerCategoryBean> categoryList;
    private int examinerCount;

    public List<ExaminerCategoryBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ExaminerCategoryBean> categoryList) {
        this.categoryList = categoryList;
    }

    public int getExaminerCount() {
        return examinerCount;
    }

    public void setExaminerCount(int examinerCount) {
        this.examinerCount = examinerCount;
    }
}
