package com.evredor.bean;

/**
 * Same fields as BannerWrapper plus type; the two are separate types with no conversion.
 */
public class BannerBean {
    private String image_url;
    private String type;
    private int course_type;
    private String code;

    public String getImage_url() {
        return image_url;
    }

    public String getType() {
        return type;
    }

    public int getCourse_type() {
        return course_type;
    }

    public String getCode() {
        return code;
    }
}
