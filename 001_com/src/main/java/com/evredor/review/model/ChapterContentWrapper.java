/*
 * Envelope holding only the chapter content data, with no success flag.
 */
package com.evredor.review.model;

public class ChapterContentWrapper {
    private ChapterContentData data;

    public ChapterContentData getData() {
        return data;
    }
}
