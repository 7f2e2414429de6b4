/*
 * Pairs the current chapter code with a list of per-chapter unlock entries; the list starts empty,
 * so it is null only if a setter stores null, while the code has no default.
 */
package com.evredor.course.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于展示课程目录解锁状态
 * */
public class UnlockedChapterData {

    private String currentChapterCode;

    private List<UnlockedChapterInfo> chapterUnlockInfos = new ArrayList<>();

    public List<UnlockedChapterInfo> getChapterUnlockInfos() {
        return chapterUnlockInfos;
    }

    public void setChapterUnlockInfos(List<UnlockedChapterInfo> chapterUnlockInfos) {
        this.chapterUnlockInfos = chapterUnlockInfos;
    }

    public String getCurrentChapterCode() {
        return currentChapterCode;
    }

    public void setCurrentChapterCode(String currentChapterCode) {
        this.currentChapterCode = currentChapterCode;
    }

}
