/*
 * Holds one mapping from a course code to a flyLanCode value, each a plain string that stays null
 * until its setter runs; the class has no logic.
 */
package com.evredor.bean;

public class IatSupportLanguage {
    /**
     * courseCode : ja-JP
     * flyLanCode : cn-mix
     */

    private String courseCode;
    private String flyLanCode;

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getFlyLanCode() {
        return flyLanCode;
    }

    public void setFlyLanCode(String flyLanCode) {
        this.flyLanCode = flyLanCode;
    }
}
