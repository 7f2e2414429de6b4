package com.evredor.bean;

public class BannerWrapper {
    private String code;
    private int course_type;

    public String getCode() {
        return code;
    }

    public int getCourse_type() {
        return course_type;
    }
}
