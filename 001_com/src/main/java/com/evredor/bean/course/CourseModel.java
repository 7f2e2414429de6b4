/*
 * Has the same shape as Catalog: a LevelModel list with chapter_num and level_num counts, and no
 * link between the counts and the list.
 */
package com.evredor.bean.course;

import java.util.ArrayList;
import java.util.List;

public class CourseModel {
    private int chapter_num;
    private int level_num;
    /**
     * Empty by default, so a fresh instance yields zero levels instead of null.
     */
    private List<LevelModel> catalogs = new ArrayList<>();

    public List<LevelModel> getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(List<LevelModel> catalogs) {
        this.catalogs = catalogs;
    }

    public int getChapter_num() {
        return chapter_num;
    }

    public void setChapter_num(int chapter_num) {
        this.chapter_num = chapter_num;
    }

    public int getLevel_num() {
        return level_num;
    }

    public void setLevel_num(int level_num) {
        this.level_num = level_num;
    }
}
