/*
 * Model of one course unit in a study list: a name, an expanded flag that UnitListAdapter reads to
 * open or close the row, and the unit's chapters.
 */
package com.evredor.courseImprove.model;

import com.evredor.course.model.StudyTabItemChapter;

import java.util.ArrayList;
import java.util.List;

public class StudyTabItemUnit {

    private String unitName;    //单元名称
    private boolean expanded;   //该单元是否展开，对应列表中各课程单元展开和收起的状态
    /**
     * Starts as an empty list, so getChapters returns null only after setChapters(null) has been
     * called.
     */
    private List<StudyTabItemChapter> chapters = new ArrayList<>();     //该单元包含的课程列表

    public List<StudyTabItemChapter> getChapters() {
        return chapters;
    }

    public void setChapters(List<StudyTabItemChapter> chapters) {
        this.chapters = chapters;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
