package com.evredor.course.model;

/**
 * Response envelope pairing a success flag with unlocked chapter data.
 */
public class UnlockedChapterWrapper {
    private UnlockedChapterData data;
    private boolean success;

    public UnlockedChapterData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
