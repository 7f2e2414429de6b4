/*
 * Overall counts for the collection, eliminated and wrong-answer lists, plus a multilingual title,
 * as returned for the quick-review index. Every count defaults to zero when no value is set.
 */
package com.evredor.review.model;

import com.evredor.course.model.internationlization.MultiLanguageModel;

import java.io.Serializable;

/**
 * desc   :  收藏列表，消灭列表，错题列表个数数据
 */

public class RevisionInfo implements Serializable {
    /**
     * collectNum : 0
     * perishNum : 0
     * title : {"cn":"string","en":"string","jp":"string","kr":"string"}
     * wrongNum : 0
     */

    private int collectNum = 0;

    private int perishNum = 0;

    /**
     * The title has no default, unlike the counts, so it is null until it is set.
     */
    private MultiLanguageModel title;

    private int wrongNum = 0;

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getPerishNum() {
        return perishNum;
    }

    public void setPerishNum(int perishNum) {
        this.perishNum = perishNum;
    }

    public MultiLanguageModel getTitle() {
        return title;
    }

    public void setTitle(MultiLanguageModel title) {
        this.title = title;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }
}
