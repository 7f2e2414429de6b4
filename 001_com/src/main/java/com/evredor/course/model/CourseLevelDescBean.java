/*
 * Description of one course level for display: name, tag, description lines, int background colour
 * and drawable, sound info, and word, sentence and hour figures kept as strings. The display
 * fields have setters, while words, sentences, hours and levelDesc have only getters and are
 * filled from outside. The class is Serializable, so a non-null LevelSoundInfo must be
 * serializable too.
 */
package com.evredor.course.model;

import java.io.Serializable;

public class CourseLevelDescBean implements Serializable {
    private String[] descs;
    private String tagName;
    private String levelName;
    private int backGroundColor;
    private int backGroundDrawable;
    private LevelSoundInfo soundInfo;
    private String words;
    private String sentences;
    private String hours;
    private String levelDesc;

    /**
     * Stores the caller's array itself, not a copy, and getDescs returns that same array.
     */
    public void setDescs(String[] descs) {
        this.descs = descs;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setBackGroundColor(int backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public void setBackGroundDrawable(int backGroundDrawable) {
        this.backGroundDrawable = backGroundDrawable;
    }

    public void setSoundInfo(LevelSoundInfo soundInfo) {
        this.soundInfo = soundInfo;
    }

    public String[] getDescs() {
        return descs;
    }

    public int getBackGroundDrawable() {
        return backGroundDrawable;
    }

    public String getTagName() {
        return tagName;
    }

    public int getBackGroundColor() {
        return backGroundColor;
    }

    public String getLevelName() {
        return levelName;
    }

    public LevelSoundInfo getSoundInfo() {
        return soundInfo;
    }

    public String getWords() {
        return words;
    }

    public String getSentences() {
        return sentences;
    }

    public String getHours() {
        return hours;
    }

    public String getLevelDesc() {
        return levelDesc;
    }
}
