package com.evredor.course.model;

import com.evredor.course.model.internationlization.MultiLanguageModel;

public class ContentTip {
    private int type;
    private MultiLanguageModel title;

    public int getType() {
        return type;
    }

    public MultiLanguageModel getTitle() {
        return title;
    }
}
