/*
 * Models one study-plan chapter mapped to JSON by Gson. The annotated fields take their values
 * from the chapter_code, image_bg, core_infos and common-des keys. hasBought, chapterExpandModel
 * and finished carry no annotation, so Gson matches them by their own names. A chapter keeps its
 * parts as PlanPart items, and PlanDetailWrapper collects chapters as the day's goals.
 */
package com.evredor.studyPlan.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.course.ui.model.ChapterExpandModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习计划章节
 */
public class PlanChapter {

    @SerializedName("chapter_code")
    private String chapterCode;
    @SerializedName("image_bg")
    private String cover;
    /**
     * Starts as an empty list, so getParts returns a non-null list until setParts is given null.
     */
    @SerializedName("core_infos")
    private List<PlanPart> parts = new ArrayList<>();
    /**
     * Defaults to false, as finished does, when no value is read or set.
     */
    private boolean hasBought = false;
    private ChapterExpandModel chapterExpandModel;
    @SerializedName("common-des")
    private String commonDes;
    private boolean finished = false;

    public String getChapterCode() {
        return chapterCode;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public String getCommonDes() {
        return commonDes;
    }

    public void setCommonDes(String commonDes) {
        this.commonDes = commonDes;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<PlanPart> getParts() {
        return parts;
    }

    public void setParts(List<PlanPart> parts) {
        this.parts = parts;
    }

    public boolean isHasBought() {
        return hasBought;
    }

    public void setHasBought(boolean hasBought) {
        this.hasBought = hasBought;
    }

    public ChapterExpandModel getChapterExpandModel() {
        return chapterExpandModel;
    }

    public void setChapterExpandModel(ChapterExpandModel chapterExpandModel) {
        this.chapterExpandModel = chapterExpandModel;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
