/*
 * Serializable row data for one chapter in the quick-review chapter list: its code, cover,
 * multilingual chapter and level titles, and its counts of collected and wrong items. Because it
 * is Serializable, it can be passed in an Intent or Bundle.
 */
package com.evredor.review.model;

import com.evredor.course.model.internationlization.MultiLanguageModel;

import java.io.Serializable;

/**
 * desc   : 快速复习主界面章节列表数据
 */

public class RevisionChapter implements Serializable {

    /**
     * chapterCode : string
     * chapterTitle : {"cn":"string","en":"string","jp":"string","kr":"string"}
     * collectNum : 0
     * cover : string
     * levelTitle : 初级一
     * wrongNum : 0
     */

    private String chapterCode = "";

    /**
     * Unlike the string fields, the two MultiLanguageModel titles have no default and stay null
     * until set, so callers must check them before reading a language.
     */
    private MultiLanguageModel chapterTitle;

    /**
     * Both counts default to zero, so a chapter that receives no counts shows 0 collected and 0
     * wrong.
     */
    private int collectNum = 0;

    private String cover = "";

    private MultiLanguageModel levelTitle;

    private int wrongNum = 0;

    public String getChapterCode() {
        return chapterCode;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public MultiLanguageModel getChapterTitle() {
        return chapterTitle;
    }

    public void setChapterTitle(MultiLanguageModel chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public MultiLanguageModel getLevelTitle() {
        return levelTitle;
    }

    public void setLevelTitle(MultiLanguageModel levelTitle) {
        this.levelTitle = levelTitle;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }
}
