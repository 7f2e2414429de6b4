package com.evredor.course.model;

public class ItemCourseBean {
    private String code;
    private String tag;
    private String showCover;
    private MultiLanguageStringBean title;
    private Object subTitle;
    private String lan_code;

    public String getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }

    public String getShowCover() {
        return showCover;
    }

    public MultiLanguageStringBean getTitle() {
        return title;
    }

    public Object getSubTitle() {
        return subTitle;
    }

    public String getLan_code() {
        return lan_code;
    }
}
