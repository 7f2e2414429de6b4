/*
 * One level entry: level, its description, id, title, content and a show flag. The flag's getter
 * is named hasShow, not isShow.
 */
package com.evredor.login.model;

public class LevelInfoItem {
    private String level;
    private String levelDesc;
    private String id;
    private boolean show;
    private String title;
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

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
