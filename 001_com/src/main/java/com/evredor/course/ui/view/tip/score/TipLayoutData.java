/*
 * Carries the data for one tip row: the tip text, its translation, avatar and audio URLs and a
 * player click listener, all fixed by the constructor. It also holds a score and a list of
 * FormRecord, which callers fill in later through the setters.
 */
package com.evredor.course.ui.view.tip.score;

import com.evredor.bean.FormRecord;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;

import java.util.List;

/**
 * 封装数据类
 */
public class TipLayoutData {

    private String tip;

    private String translation;

    private String avatarUrl;

    private String audioUrl;

    /**
     * Starts at -1 and keeps that value until setScore is called.
     */
    private int score = -1;

    /**
     * Stays null until setRecordList is called, so a reader must handle a missing list.
     */
    private List<FormRecord> recordList;

    private IPlayerClickListener playerClickListener;

    public TipLayoutData(String tip, String translation,
                         String avatarUrl, String audioUrl,
                         IPlayerClickListener playerClickListener) {
        this.tip = tip;
        this.translation = translation;
        this.avatarUrl = avatarUrl;
        this.audioUrl = audioUrl;
        this.playerClickListener = playerClickListener;
    }

    public String getTip() {
        return tip;
    }

    public String getTranslation() {
        return translation;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<FormRecord> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<FormRecord> recordList) {
        this.recordList = recordList;
    }

    public IPlayerClickListener getPlayerClickListener() {
        return playerClickListener;
    }
}
