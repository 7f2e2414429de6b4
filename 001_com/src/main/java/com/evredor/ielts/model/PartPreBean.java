/*
 * Preface content with its highlight strings, a voice URL and a translation. openTrans is the only
 * field with a setter, so it is the only value this class lets callers change.
 */
package com.evredor.ielts.model;

import java.util.List;

public class PartPreBean {
    private String content;
    private List<String> highlights;
    private String voiceUrl;
    private String translated;
    private boolean openTrans;

    public String getContent() {
        return content;
    }

    public List<String> getHighlights() {
        return highlights;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getTranslated() {
        return translated;
    }

    public boolean isOpenTrans() {
        return openTrans;
    }

    public void setOpenTrans(boolean openTrans) {
        this.openTrans = openTrans;
    }
}
