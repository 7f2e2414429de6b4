/*
 * Mutable chapter content entry with a type string and two possible payloads, a revision form and
 * a revision slide; each can be set or left null, and nothing here ties the type to which payload
 * is present.
 */
package com.evredor.review.model;

public class ChapterContentItem {
    private String type;
    private RevisionForm form;
    private RevisionSlide slide;

    public void setType(String type) {
        this.type = type;
    }

    public void setForm(RevisionForm form) {
        this.form = form;
    }

    public void setSlide(RevisionSlide slide) {
        this.slide = slide;
    }

    public String getType() {
        return type;
    }

    public RevisionForm getForm() {
        return form;
    }

    public RevisionSlide getSlide() {
        return slide;
    }
}
