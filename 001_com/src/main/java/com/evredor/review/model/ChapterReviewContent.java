/*
 * Pairs a chapter_code string with a ReviewSlide list in review_content; both start null, and
 * setReview_content stores the caller's list itself, not a copy.
 */
package com.evredor.review.model;

import java.util.List;

public class ChapterReviewContent {

    private String chapter_code;

    private List<ReviewSlide> review_content;

    public String getChapter_code() {
        return chapter_code;
    }

    public void setChapter_code(String chapter_code) {
        this.chapter_code = chapter_code;
    }

    public List<ReviewSlide> getReview_content() {
        return review_content;
    }

    public void setReview_content(List<ReviewSlide> review_content) {
        this.review_content = review_content;
    }

}
