/*
 * One daily reading entry. The sentence, translation, image and sound are read, while the course
 * code and signed-day count are only set because they have no getters here.
 */
package com.evredor.sign.model;

public class DailyReadingInfo {
    private String courseCode;
    private int signedDayNum;
    private String translation;
    private String image;
    private String sentence;
    private String sound;

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setSignedDayNum(int signedDayNum) {
        this.signedDayNum = signedDayNum;
    }

    public String getTranslation() {
        return translation;
    }

    public String getImage() {
        return image;
    }

    public String getSentence() {
        return sentence;
    }

    public String getSound() {
        return sound;
    }
}
