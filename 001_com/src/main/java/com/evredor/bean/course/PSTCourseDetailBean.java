/*
 * Carries the detail of one course: a title, a flag, a course code, a description, a sub_state
 * number, one PSTContentBean and a list of PSTFeaturesBean entries. No constructor is declared, so
 * an instance starts with null references and sub_state 0 and is filled through the setters.
 */
package com.evredor.bean.course;

import java.util.List;

public class PSTCourseDetailBean {

    private String title;
    private String flag;
    private String course_code;
    private String desc;
    private int sub_state;
    private PSTContentBean content;
    /**
     * Has no default list, so getFeatures returns null until setFeatures is called, and callers
     * must check before iterating.
     */
    private List<PSTFeaturesBean> features;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCourse_code() {
        return course_code;
    }

    public void setCourse_code(String course_code) {
        this.course_code = course_code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getSub_state() {
        return sub_state;
    }

    public void setSub_state(int sub_state) {
        this.sub_state = sub_state;
    }

    public PSTContentBean getContent() {
        return content;
    }

    public void setContent(PSTContentBean content) {
        this.content = content;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<PSTFeaturesBean> getFeatures() {
        return features;
    }

    public void setFeatures(List<PSTFeaturesBean> features) {
        this.features = features;
    }

}
