/*
 * Holds two lists of GradeContentBean, content and preContent, through plain accessors; both start
 * null, and nothing here links or merges them.
 */
package com.evredor.exam.model;

import java.util.List;

public class GradeDataBean {

    private List<GradeContentBean> content;
    private List<GradeContentBean> preContent;

    public List<GradeContentBean> getContent() {
        return content;
    }

    public void setContent(List<GradeContentBean> content) {
        this.content = content;
    }

    public List<GradeContentBean> getPreContent() {
        return preContent;
    }

    public void setPreContent(List<GradeContentBean> preContent) {
        this.preContent = preContent;
    }
}
