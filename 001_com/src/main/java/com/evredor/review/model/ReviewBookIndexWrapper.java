/*
 * Envelope holding only a review state, with no success flag.
 */
package com.evredor.review.model;

public class ReviewBookIndexWrapper {
    private ReviewState state;

    public ReviewState getState() {
        return state;
    }
}
