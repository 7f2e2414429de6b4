/*
 * Interest entry with a uuid and a multi-language title; both are read-only here and stay null
 * until something assigns them.
 */
package com.evredor.profile.model;

import com.evredor.course.model.internationlization.MultiLanguageModel;

public class InterestItem {
    private MultiLanguageModel title;
    private String uuid;

    public MultiLanguageModel getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }
}
