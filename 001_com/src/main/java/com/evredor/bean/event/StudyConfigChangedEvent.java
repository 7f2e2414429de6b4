/*
 * Event holding three flags (speaker, pinyin and show-sentence), each telling whether that study
 * setting changed. The constructor sets all three at once. The setters let a holder flip any
 * single flag afterward, so a receiver should read the flags when it handles the event rather than
 * assume the values passed at construction.
 */
package com.evredor.bean.event;

public class StudyConfigChangedEvent {
    private boolean speakerChanged;
    private boolean pinyinChanged;
    private boolean showSentenceChanged;

    public StudyConfigChangedEvent(boolean speakerChanged, boolean pinyinChanged, boolean showSentenceChanged){
        this.speakerChanged = speakerChanged;
        this.pinyinChanged = pinyinChanged;
        this.showSentenceChanged = showSentenceChanged;
    }

    public boolean isSpeakerChanged() {
        return speakerChanged;
    }

    public void setSpeakerChanged(boolean speakerChanged) {
        this.speakerChanged = speakerChanged;
    }

    public boolean isPinyinChanged() {
        return pinyinChanged;
    }

    public void setPinyinChanged(boolean pinyinChanged) {
        this.pinyinChanged = pinyinChanged;
    }

    public boolean isShowSentenceChanged() {
        return showSentenceChanged;
    }

    public void setShowSentenceChanged(boolean showSentenceChanged) {
        this.showSentenceChanged = showSentenceChanged;
    }


}
