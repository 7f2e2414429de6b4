/*
 * Envelope holding only a list of review slides, which is null if never filled.
 */
package com.evredor.review.model;

import java.util.List;

public class ReviewCollectWrapper {
    private List<ReviewSlide> lists;

    public List<ReviewSlide> getLists() {
        return lists;
    }
}
