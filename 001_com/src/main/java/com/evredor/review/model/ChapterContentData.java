/*
 * Holds one chapter's revision content as parsed by Gson. The JSON keys collectContents and
 * wrongContents fill the collected-form list and the wrong-answer slide list. Both lists start
 * empty, so a response that lacks a key leaves an empty list rather than null.
 */
package com.evredor.review.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChapterContentData {

    @SerializedName("collectContents")
    private List<RevisionForm> collectList = new ArrayList<>();

    @SerializedName("wrongContents")
    private List<RevisionSlide> wrongList = new ArrayList<>();

    public List<RevisionForm> getCollectList() {
        return collectList;
    }

    public void setCollectList(List<RevisionForm> collectList) {
        this.collectList = collectList;
    }

    public List<RevisionSlide> getWrongList() {
        return wrongList;
    }

    public void setWrongList(List<RevisionSlide> wrongList) {
        this.wrongList = wrongList;
    }
}
