/*
 * Response of the quick-review main screen as parsed by Gson. The chapters key fills the chapter
 * list, which defaults to empty. The infos key fills the overall counts object, which stays null
 * when the key is absent.
 */
package com.evredor.review.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 快速复习主界面接口返回数据
 */

public class RevisionIndexData implements Serializable {

    @SerializedName("chapters")
    private List<RevisionChapter> chapterInfoList = new ArrayList<>();

    @SerializedName("infos")
    private RevisionInfo revisionInfo;

    public List<RevisionChapter> getChapterInfoList() {
        return chapterInfoList;
    }

    public void setChapterInfoList(List<RevisionChapter> chapterInfoList) {
        this.chapterInfoList = chapterInfoList;
    }

    public RevisionInfo getRevisionInfo() {
        return revisionInfo;
    }

    public void setRevisionInfo(RevisionInfo revisionInfo) {
        this.revisionInfo = revisionInfo;
    }
}
