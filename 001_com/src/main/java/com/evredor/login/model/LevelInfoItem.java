package com.evredor.login.model;

import com.evredor.course.model.internationlization.MultiLanguageModel;

public class LevelInfoItem {
    private String level;
    private String levelDesc;
    private String id;
    private boolean show;
    private MultiLanguageModel title;
    private String content;

    public String getLevel() {
        return level;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public String getId() {
        return id;
    }

    public boolean hasShow() {
        return show;
    }

    public MultiLanguageModel getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
