/*
 * Response envelope pairing a success flag with the chapter catalogs data; data may be null.
 */
package com.evredor.review.model;

public class ChapterCatalogsWrapper {
    private boolean success;
    private ChapterCatalogsData data;

    public boolean isSuccess() {
        return success;
    }

    public ChapterCatalogsData getData() {
        return data;
    }
}
