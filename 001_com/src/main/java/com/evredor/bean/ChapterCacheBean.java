/*
 * Describes one cached chapter: its File on disk, its chapter code, its display name and its size,
 * each with a getter and setter.
 */
package com.evredor.bean;

import java.io.File;

/**
 * 单个缓存Chapter
 */

public class ChapterCacheBean {

    private File file;
    private String chaptercode;
    private String chapterName;
    /**
     * Size is kept as a String, so any arithmetic on it needs parsing first.
     */
    private String size;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getChaptercode() {
        return chaptercode;
    }

    public void setChaptercode(String chaptercode) {
        this.chaptercode = chaptercode;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
