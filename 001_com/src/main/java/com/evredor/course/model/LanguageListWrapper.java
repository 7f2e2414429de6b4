/*
 * Response envelope: a success flag plus a LanguageListBean payload that may be null.
 */
package com.evredor.course.model;

public class LanguageListWrapper {
    private LanguageListBean data;
    private boolean success;

    public LanguageListBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
