package com.evredor.bean;

public class BannerWrapper {
    /**
     * Holds one banner's fields directly, despite the name; there is no list inside.
     */
    private String code;
    private int course_type;
    private String image_url;

    public String getCode() {
        return code;
    }

    public int getCourse_type() {
        return course_type;
    }

    public String getImage_url() {
        return image_url;
    }
}
