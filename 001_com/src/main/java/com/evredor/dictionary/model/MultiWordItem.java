/*
 * Holds a word in another language, parsed by Gson: id, language name, text and sound entries.
 * getShowSound and getShowPhoto read only the first sound entry, and getDictionaryItem copies
 * these values into a new DictionaryItem.
 */
package com.evredor.dictionary.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:多语言
 */
public class MultiWordItem {
    private String id;

    private String langName;

    private String content;

    /*音标、发音音频、读音图片
    **/
    @SerializedName("soundInfos")
    private List<PhoneticItem> soundInfoList;


    public MultiWordItem() {
        this.soundInfoList = new ArrayList<>();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLangName() {
        return langName;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<PhoneticItem> getSoundInfoList() {
        return soundInfoList;
    }

    public void setSoundInfoList(List<PhoneticItem> soundInfoList) {
        this.soundInfoList = soundInfoList;
    }

    /**
     * Sound of the first entry, or "" when CommonUtils.isListValid rejects the list; later entries
     * are never read.
     */
    public String getShowSound() {
        String showSound = "";
        if (CommonUtils.isListValid(soundInfoList)) {
            showSound = soundInfoList.get(0).getSound();
        }
        return showSound;
    }

    /**
     * Same rule as getShowSound, applied to the photo of the first entry.
     */
    public String getShowPhoto() {
        String showPhoto = "";
        if (CommonUtils.isListValid(soundInfoList)) {
            showPhoto = soundInfoList.get(0).getPhoto();
        }
        return showPhoto;
    }

    /**
     * Builds a new DictionaryItem with type 1, this id, content and language name, plus the first
     * entry's sound and photo; no detail text is set here.
     */
    public DictionaryItem getDictionaryItem() {
        DictionaryItem item = new DictionaryItem();
        item.setType(1);
        item.setId(getId());
        item.setContent(getContent());

        item.setLangName(getLangName());
        item.setSoundUrl(getShowSound());
        item.setPhoto(getShowPhoto());

        return item;
    }
}
