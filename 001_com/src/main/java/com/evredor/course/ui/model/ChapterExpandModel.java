/*
 * Serializable holder for one chapter: its code, cover, description, two improvement flags and
 * three ModuleStateInfo records. Identity rests on chapterCode alone. equals and hashCode look
 * only at that field, so two instances with the same code but different other fields count as
 * equal, e.g. for a list's contains or remove and in hash sets.
 */
package com.evredor.course.ui.model;

import com.evredor.course.model.ModuleStateInfo;

import java.io.Serializable;

public class ChapterExpandModel implements Serializable {

    private String chapterCode;
    private String cover;
    private String chapterDescription;
    private boolean improveExist;
    private boolean improveAvailable;
    private ModuleStateInfo psTextbookModule;
    private ModuleStateInfo psImprovementModule;
    private ModuleStateInfo psTestModule;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (!(o instanceof ChapterExpandModel)) {
                return false;
            } else {
                ChapterExpandModel chapterExpandModel = (ChapterExpandModel) o;
                // Two null codes count as equal, and a null code never equals a non-null one. Null
                // and objects of other types fail the instanceof check and give false.
                return this.getChapterCode() == null ? chapterExpandModel.getChapterCode() == null
                        : this.getChapterCode().equals(chapterExpandModel.getChapterCode());
            }
        }
    }

    @Override
    public int hashCode() {
        // Unlike equals, this does not handle a null code: it throws NullPointerException. An
        // instance therefore needs a code before it goes into a hash-based collection.
        return getChapterCode().hashCode();
    }


    public String getChapterCode() {
        return chapterCode;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getChapterDescription() {
        return chapterDescription;
    }

    public void setChapterDescription(String chapterDescription) {
        this.chapterDescription = chapterDescription;
    }

    public boolean isImproveExist() {
        return improveExist;
    }

    public void setImproveExist(boolean improveExist) {
        this.improveExist = improveExist;
    }

    public boolean isImproveAvailable() {
        return improveAvailable;
    }

    public void setImproveAvailable(boolean improveAvailable) {
        this.improveAvailable = improveAvailable;
    }

    public ModuleStateInfo getPsTextbookModule() {
        return psTextbookModule;
    }

    public void setPsTextbookModule(ModuleStateInfo psTextbookModule) {
        this.psTextbookModule = psTextbookModule;
    }

    public ModuleStateInfo getPsImprovementModule() {
        return psImprovementModule;
    }

    public void setPsImprovementModule(ModuleStateInfo psImprovementModule) {
        this.psImprovementModule = psImprovementModule;
    }

    public ModuleStateInfo getPsTestModule() {
        return psTestModule;
    }

    public void setPsTestModule(ModuleStateInfo psTestModule) {
        this.psTestModule = psTestModule;
    }
}
