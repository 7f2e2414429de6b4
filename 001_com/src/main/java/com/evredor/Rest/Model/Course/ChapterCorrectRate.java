/*
 * Carries one chapter's correct rate together with its chapter code and image string. Both strings
 * start as empty rather than null, so the getters return "" when no value is set, and correct_rate
 * defaults to 0.
 */
package com.evredor.Rest.Model.Course;

public class ChapterCorrectRate {

    private String image="";
    private String chapter_code="";
    private float correct_rate;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getChapter_code() {
        return chapter_code;
    }

    public void setChapter_code(String chapter_code) {
        this.chapter_code = chapter_code;
    }

    public float getCorrect_rate() {
        return correct_rate;
    }

    public void setCorrect_rate(float correct_rate) {
        this.correct_rate = correct_rate;
    }
}
