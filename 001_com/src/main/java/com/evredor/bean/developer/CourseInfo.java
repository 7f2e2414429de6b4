/*
 * Holds one course record as five strings and a float finish_rate, and
 * RecentlyCourseWarpper.CurrentCourse carries it. Each string starts as "" instead of null, so its
 * getter returns non-null until a setter is handed null.
 */
package com.evredor.bean.developer;

/**
 * 最近学习的课程信息
 */
public class CourseInfo {
    private String code = "";
    private String module_name = "";
    /**
     * Not range-checked: any float set is returned unchanged, and the default is 0.
     */
    private float finish_rate;
    private String flag = "";
    private String chapter_code = "";
    private String province_icon = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public float getFinish_rate() {
        return finish_rate;
    }

    public void setFinish_rate(float finish_rate) {
        this.finish_rate = finish_rate;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getProvince_icon() {
        return province_icon;
    }

    public void setProvince_icon(String province_icon) {
        this.province_icon = province_icon;
    }

    public String getChapter_code() {
        return chapter_code;
    }

    public void setChapter_code(String chapter_code) {
        this.chapter_code = chapter_code;
    }
}
