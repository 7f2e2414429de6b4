/*
 * Carries two string ids, formId and dynamicId, which the only constructor sets together. The
 * setters let a receiver replace either id later, and that changes the same event object for
 * anyone else holding it.
 */
package com.evredor.bean.event;

/**
 * @desc: 作业完成
 */

public class HomeworkCompletedEvent {

    private String formId;

    private String dynamicId;

    public HomeworkCompletedEvent(String formId, String dynamicId) {
        this.formId = formId;
        this.dynamicId = dynamicId;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }
}
