/*
 * Tip with a type string and a MultiLanguageModel title, both read-only here.
 */
package com.evredor.course.model;

import com.evredor.course.model.internationlization.MultiLanguageModel;

public class ContentTip {
    private String type;
    private MultiLanguageModel title;

    public String getType() {
        return type;
    }

    public MultiLanguageModel getTitle() {
        return title;
    }
}
