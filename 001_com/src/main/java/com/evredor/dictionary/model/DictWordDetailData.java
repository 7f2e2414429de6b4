/*
 * Holds a word's detail page data as parsed by Gson: text, images, sound entries, tags,
 * translations, synonyms, same-root words, phrases, other languages, corpus records and sentences,
 * each under the key in its annotation. Only the sound and translation lists start empty; the
 * others stay null unless JSON or a setter fills them. getSoundInfoList does not hand back the
 * stored list as is but picks the entries to show.
 */
package com.evredor.dictionary.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 词典详情页Data
 */
public class DictWordDetailData {
    private String id;

    private String content;

    private List<String> images;

    /**soundInfos 音标,发音音频,读音图片
     * 显示：4个及以上时取第2、3个
     * */
    @SerializedName("soundInfos")
    private List<PhoneticItem> soundInfoList;

    @SerializedName("tags")
    private List<DictLabelBean> labelList;

    @SerializedName("contentTrs")
    private List<TranslationItem> translationList;

    @SerializedName("synonyms")
    private List<DictSynonymsBean> synonymsList;


    @SerializedName("homonyms")
    private List<DictHomonymsBean> homonymsList;

    @SerializedName("phrases")
    private List<DictPhrasesBean> phrasesList;

    @SerializedName("moreLangs")
    private List<MultiWordItem> multiWordList;

    @SerializedName("corpuses")
    private List<RecordItem> recordList;

    @SerializedName("sentences")
    private List<SentenceItem> sentencesList;

    public DictWordDetailData() {
        soundInfoList = new ArrayList<>();
        translationList = new ArrayList<>();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * With four or more entries this returns a new list of the second and third. With one to three
     * it returns the stored list itself, so edits to the result change this object. Otherwise it
     * returns a new empty list. Five entries [a,b,c,d,e] give [b,c], and three give all three.
     */
    public List<PhoneticItem> getSoundInfoList() {
        List<PhoneticItem> showList = new ArrayList<>();
        if (CommonUtils.isListValid(soundInfoList)) {
            if (soundInfoList.size() >= 4) {
                showList.add(soundInfoList.get(1));
                showList.add(soundInfoList.get(2));
            } else {
                showList = soundInfoList;
            }
        }
        return showList;
    }

    /**
     * Stores the full list; filtering happens only when the list is read, so getSoundInfoList can
     * return fewer entries than were set here.
     */
    public void setSoundInfoList(List<PhoneticItem> soundInfoList) {
        this.soundInfoList = soundInfoList;
    }

    public List<DictLabelBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<DictLabelBean> labelList) {
        this.labelList = labelList;
    }

    public List<TranslationItem> getTranslationList() {
        return translationList;
    }

    public void setTranslationList(List<TranslationItem> translationList) {
        this.translationList = translationList;
    }

    public List<DictSynonymsBean> getSynonymsList() {
        return synonymsList;
    }

    public void setSynonymsList(List<DictSynonymsBean> synonymsList) {
        this.synonymsList = synonymsList;
    }

    public List<DictHomonymsBean> getHomonymsList() {
        return homonymsList;
    }

    public void setHomonymsList(List<DictHomonymsBean> homonymsList) {
        this.homonymsList = homonymsList;
    }

    public List<DictPhrasesBean> getPhrasesList() {
        return phrasesList;
    }

    public void setPhrasesList(List<DictPhrasesBean> phrasesList) {
        this.phrasesList = phrasesList;
    }

    public List<MultiWordItem> getMultiWordList() {
        return multiWordList;
    }

    public void setMultiWordList(List<MultiWordItem> multiWordList) {
        this.multiWordList = multiWordList;
    }

    public List<RecordItem> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordItem> recordList) {
        this.recordList = recordList;
    }

    public List<SentenceItem> getSentencesList() {
        return sentencesList;
    }

    public void setSentencesList(List<SentenceItem> sentencesList) {
        this.sentencesList = sentencesList;
    }
}
