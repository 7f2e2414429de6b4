/*
 * Holds a review count and a flag for whether review has happened; a fresh instance reads as zero
 * and false.
 */
package com.evredor.course.model;

import java.io.Serializable;

public class ReviewStateBean implements Serializable{

    private int review_num = 0;

    private boolean has_review = false;

    public int getReview_num() {
        return review_num;
    }

    public void setReview_num(int review_num) {
        this.review_num = review_num;
    }

    public boolean isHas_review() {
        return has_review;
    }

    public void setHas_review(boolean has_review) {
        this.has_review = has_review;
    }
}
