/*
 * Holds one category's group of joined classes for display: a category name, the JoinedClasses
 * list under it, a tag ID and a flag for showing an arrow indicator. Every field starts unset, so
 * callers fill it through the setters.
 */
package com.evredor.Rest.Model;

import com.evredor.Rest.Model.User.JoinedClasses;

import java.util.List;

public class ClassCenterWrapper {

    private String catogoryName;
    /**
     * Stored and returned as the same reference, so changes made through getClasses() show in this
     * wrapper; the field stays null until setClasses is called.
     */
    private List<JoinedClasses> classes;
    /**
     * Starts false until a caller sets it, so an arrow shows only when the flag is set explicitly.
     */
    private boolean showArrowIndicator;

    private String tagId;



    public ClassCenterWrapper() {

    }

    public String getCatogoryName() {
        return catogoryName;
    }

    public void setCatogoryName(String catogoryName) {
        this.catogoryName = catogoryName;
    }

    public List<JoinedClasses> getClasses() {
        return classes;
    }

    public void setClasses(List<JoinedClasses> classes) {
        this.classes = classes;
    }

    public boolean isShowArrowIndicator() {
        return showArrowIndicator;
    }

    public void setShowArrowIndicator(boolean showArrowIndicator) {
        this.showArrowIndicator = showArrowIndicator;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
