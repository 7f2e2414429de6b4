/*
 * Everything shown for one sentence: its text and translated text, sound, photo, image list,
 * labels, recordings and related sentences. All fields are read-only, and each getter returns the
 * stored object itself, so a field that was never filled comes back null.
 */
package com.evredor.dictionary.model;

import java.util.List;

public class DictSentenceDetailData {
    private String contentTr;
    private String sound;
    private List<RecordItem> recordList;
    private List<DictLabelBean> labelList;
    private String content;
    private List<MultiSentenceItem> multiSentenceList;
    /**
     * This holds image URLs as plain strings, separate from the single photo field.
     */
    private List<String> images;
    private String photo;

    public String getContentTr() {
        return contentTr;
    }

    public String getSound() {
        return sound;
    }

    public List<RecordItem> getRecordList() {
        return recordList;
    }

    public List<DictLabelBean> getLabelList() {
        return labelList;
    }

    public String getContent() {
        return content;
    }

    public List<MultiSentenceItem> getMultiSentenceList() {
        return multiSentenceList;
    }

    public List<String> getImages() {
        return images;
    }

    public String getPhoto() {
        return photo;
    }
}
