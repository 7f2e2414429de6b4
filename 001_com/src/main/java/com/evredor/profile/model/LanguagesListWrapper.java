/*
 * Response envelope pairing a success flag with the languages list bean; data may be null.
 */
package com.evredor.profile.model;

public class LanguagesListWrapper {
    private boolean success;
    private LanguagesListBean data;

    public boolean isSuccess() {
        return success;
    }

    public LanguagesListBean getData() {
        return data;
    }
}
