/*
 * Describes one row of the word detail list. Its type field holds one of the TYPE_ constants,
 * named for the header, example sentences, synonyms, same-root words and phrases. Its other fields
 * and JSON keys match DictWordDetailData, so Gson can fill it from the same shape of reply. Unlike
 * that class, getSoundInfoList here returns the stored list unfiltered.
 */
package com.evredor.dictionary.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:词典例句Item
 */

public class ItemDictDetail {
    /**
     * Values for type; nothing in this class checks that type holds one of them.
     */
    public static final int TYPE_HEADER = 0;//基础信息(图、文、音)
    public static final int TYPE_EXAMPLE = 1;//例句
    public static final int TYPE_SYNONYMS = 2;//同义词
    public static final int TYPE_HOMONYMS = 3;//同根词
    public static final int TYPE_PHRASES = 4; //短语



    /**
     * Defaults to 0, which is TYPE_HEADER, until setType is called or the JSON carries a "type"
     * value.
     */
    private int type;//0是基本信息，1是例句 2是同义词 3是同根词 4是短语

    private String content;

    private List<String> images;

    /**
     * soundInfos 音标、发音音频、读音图片
     */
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


    /**
     * Only the sound and translation lists start empty; images, tags and the remaining lists stay
     * null unless JSON or a setter fills them.
     */
    public ItemDictDetail() {
        this.soundInfoList = new ArrayList<>();
        this.translationList = new ArrayList<>();
    }


    public int getType() {
        return type;
    }

    /**
     * Accepts any int; a value outside 0 to 4 matches none of the constants.
     */
    public void setType(int type) {
        this.type = type;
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
     * Returns the stored list with every entry, even when it has four or more, where the detail
     * and search classes would pick the second and third.
     */
    public List<PhoneticItem> getSoundInfoList() {
        return soundInfoList;
    }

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
