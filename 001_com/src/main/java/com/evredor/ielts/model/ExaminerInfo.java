/*
 * Describes one examiner: name, accent, country, price, intro texts in two forms, colours, images
 * and a greeting. The selected state is read from selectFlag through hasSelected, not from the
 * selected field.
 */
package com.evredor.ielts.model;

import java.io.Serializable;

public class ExaminerInfo implements Serializable {
    private int id;
    private int selectFlag;
    private boolean selected;
    private String name;
    private String accent;
    private String introTranslated;
    /**
     * The colours are kept as strings and are not parsed or checked here.
     */
    private String fontColor;
    private int price;
    private String country;
    private String startColor;
    private String endColor;
    private String intro;
    private String image1Url;
    private String bgImage1Url;
    private String image3Url;
    private GreetInfo greeting;

    public int getId() {
        return id;
    }

    public void setSelectFlag(int selectFlag) {
        this.selectFlag = selectFlag;
    }

    /**
     * True only when selectFlag equals 1. Any other value, including the default 0, reads as not
     * selected, and the selected field plays no part.
     */
    public boolean hasSelected() {
        return selectFlag == 1;
    }

    public String getName() {
        return name;
    }

    public String getAccent() {
        return accent;
    }

    public String getIntroTranslated() {
        return introTranslated;
    }

    public String getFontColor() {
        return fontColor;
    }

    public int getPrice() {
        return price;
    }

    public String getCountry() {
        return country;
    }

    public String getStartColor() {
        return startColor;
    }

    public String getEndColor() {
        return endColor;
    }

    public String getIntro() {
        return intro;
    }

    public String getImage1Url() {
        return image1Url;
    }

    public String getBgImage1Url() {
        return bgImage1Url;
    }

    public String getImage3Url() {
        return image3Url;
    }

    public GreetInfo getGreeting() {
        return greeting;
    }
}
