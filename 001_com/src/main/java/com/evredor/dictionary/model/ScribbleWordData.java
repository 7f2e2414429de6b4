/*
 * Holds the word data for scribble mode, parsed by Gson: id, text, image URLs, sound entries and
 * translations. The sound and translation lists start empty. getSoundInfoList picks which sound
 * entries to show rather than returning the stored list as is.
 */
package com.evredor.dictionary.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @Description 词典涂鸦模式
 */
public class ScribbleWordData {

    private String id;
    private String content;//如 book

    //原型图url列表
    private List<String> images;

    @SerializedName("soundInfos")
    private List<PhoneticItem> soundInfoList;//音标

    @SerializedName("contentTrs")
    private List<TranslationItem> translationList;//如 noun. 书

    public ScribbleWordData() {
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
     * Four or more entries give a new list of the second and third, so [a,b,c,d] gives [b,c]. One
     * to three give the stored list itself, so changes to it reach this object. A list that is not
     * valid gives a new empty one.
     */
    public List<PhoneticItem> getSoundInfoList() {
        List<PhoneticItem> showSoundList = new ArrayList<>();
        if (CommonUtils.isListValid(soundInfoList)) {
            if (soundInfoList.size() >= 4) {
                showSoundList.add(soundInfoList.get(1));
                showSoundList.add(soundInfoList.get(2));
            } else {
                showSoundList = soundInfoList;
            }
        }

        return showSoundList;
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
}
