/*
 * Holds per-chapter values: chapter_code, collect_num, wrong_num and bg_image, each with a plain
 * getter and setter. The two counts default to 0 and the strings to null, and nothing checks that
 * the counts stay non-negative.
 */
package com.evredor.review.model;

public class ReviewChapter {

    private String chapter_code;

    private int collect_num;

    private int wrong_num;

    private String bg_image;

    public String getBg_image() {
        return bg_image;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public String getChapter_code() {
        return chapter_code;
    }

    public void setChapter_code(String chapter_code) {
        this.chapter_code = chapter_code;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getWrong_num() {
        return wrong_num;
    }

    public void setWrong_num(int wrong_num) {
        this.wrong_num = wrong_num;
    }
}
