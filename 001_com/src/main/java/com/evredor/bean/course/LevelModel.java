/*
 * Represents one level in the course tree: a code, three SimpleLanguageModel texts and a list of
 * ChapterModel. Catalog and CourseModel hold lists of these, so the tree runs from catalog to
 * level to chapter.
 */
package com.evredor.bean.course;

import com.evredor.bean.SimpleLanguageModel;

import java.util.ArrayList;
import java.util.List;

public class LevelModel {
    /**
     * Starts empty, so a level with no chapters yields an empty list. setChapters stores the given
     * list reference itself, null included.
     */
    private List<ChapterModel> chapters = new ArrayList<>();
    private String code;
    private SimpleLanguageModel des;
    private SimpleLanguageModel levelName;
    private SimpleLanguageModel levelNameDes;

    public List<ChapterModel> getChapters() {
        return chapters;
    }

    public void setChapters(List<ChapterModel> chapters) {
        this.chapters = chapters;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public SimpleLanguageModel getDes() {
        return des;
    }

    public void setDes(SimpleLanguageModel des) {
        this.des = des;
    }

    public SimpleLanguageModel getLevelName() {
        return levelName;
    }

    public void setLevelName(SimpleLanguageModel levelName) {
        this.levelName = levelName;
    }

    public SimpleLanguageModel getLevelNameDes() {
        return levelNameDes;
    }

    public void setLevelNameDes(SimpleLanguageModel levelNameDes) {
        this.levelNameDes = levelNameDes;
    }
}
