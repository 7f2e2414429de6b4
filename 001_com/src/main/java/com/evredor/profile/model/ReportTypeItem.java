/*
 * Report reason with a uuid and a multi-language title, both read-only and null until assigned.
 */
package com.evredor.profile.model;

import com.evredor.course.model.internationlization.MultiLanguageModel;

public class ReportTypeItem {
    private String uuid;
    private MultiLanguageModel title;

    public String getUuid() {
        return uuid;
    }

    public MultiLanguageModel getTitle() {
        return title;
    }
}
