/*
 * Holds a dictionary word parsed by Gson: id, text, sound entries and translations. getShowSound
 * and getShowTranslation reduce those lists to single strings, and getDictionaryItem copies them
 * with the id and text into a new DictionaryItem.
 */
package com.evredor.dictionary.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:词典词汇
 */
public class WordItem {
    private String id;
    private String content;

    @SerializedName("soundInfos")
    private List<PhoneticItem> soundInfoList;

    @SerializedName("contentTrs")
    private List<TranslationItem> translationList;

    public WordItem() {
        this.soundInfoList = new ArrayList<>();
        this.translationList = new ArrayList<>();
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

    public List<PhoneticItem> getSoundInfoList() {
        return soundInfoList;
    }

    public void setSoundInfoList(List<PhoneticItem> soundInfoList) {
        this.soundInfoList = soundInfoList;
    }

    public List<TranslationItem> getTranslationList() {
        return translationList;
    }

    public void setTranslationList(List<TranslationItem> translationList) {
        this.translationList = translationList;
    }

    /**
     * Picks one sound: the second entry when there are exactly four, the first for any other count
     * above zero, and "" when the list is not valid. So five entries give the first sound, not the
     * second.
     */
    public String getShowSound() {
        String showSound = "";
        if (!CommonUtils.isListValid(soundInfoList)) {
            return showSound;
        }

        // 4个时取第2个
        if (soundInfoList.size() == 4) {
            showSound = soundInfoList.get(1).getSound();
        } else {
           showSound = soundInfoList.get(0).getSound();
        }
        return showSound;
    }

    /**
     * Empty string when the translation list is not valid; otherwise the entries joined by
     * formatTranslation, for example "n.书;v.预订".
     */
    public String getShowTranslation() {
        StringBuilder builder = new StringBuilder();
        if (CommonUtils.isListValid(translationList)) {
            builder.append(formatTranslation());
        }
        return builder.toString();
    }

    /**
     * Entries are separated by ";", with each word type and its translation written back to back.
     */
    private String formatTranslation() {
        StringBuilder builder = new StringBuilder();
        for (TranslationItem item : translationList) {
            if (builder.length() > 0) {
                builder.append(";");
            }
            builder.append(item.getWordType());
            builder.append(item.getTranslation());
        }
        return builder.toString();
    }

    /**
     * Type is fixed at 1; the detail gets the joined translations and the sound URL gets the sound
     * picked by getShowSound.
     */
    public DictionaryItem getDictionaryItem() {
        DictionaryItem item = new DictionaryItem();
        item.setType(1);
        item.setId(getId());
        item.setContent(getContent());
        item.setDetail(getShowTranslation());
        item.setSoundUrl(getShowSound());

        return item;
    }
}
