/*
 * Holds a list of LevelModel entries plus two int counts, chapter_num and level_num. Nothing ties
 * either count to the size of the list.
 */
package com.evredor.bean.course;

import java.util.ArrayList;
import java.util.List;

public class Catalog {
    private int chapter_num;
    private int level_num;
    /**
     * Starts as an empty list, so getCatalogs returns non-null until setCatalogs is handed null.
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
