/*
 * Holds one search result, a word or a sentence as its type says, parsed by Gson. getDetail gives
 * the text shown for it: a word's translation entries joined into one string, or a sentence's
 * single translation. Sound entries are filtered on read the same way as on the detail page, and
 * items compare equal by id alone.
 */
package com.evredor.dictionary.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @ClassName: SearchItem
 * @Description: word or sentence
 */
public class SearchItem {

    /**
     * Values compared with type; only TYPE_WORD is checked here, so any other value, null
     * included, takes the sentence path in getDetail.
     */
    public static final String TYPE_WORD = "word";
    public static final String TYPE_SENTENCE = "sentence";

    /**
     * Fixed in the constructor; there is no setter for it.
     */
    private boolean fromAutoComplete;//自动补全搜索item，含搜索keyword

    private String id;
    private String type;
    private String content;
    private String contentSound;

    @SerializedName("contentTr")
    private String translation;

    @SerializedName("contentTrSound")
    private String translationSound;

    @SerializedName("wordTrs")
    private List<TranslationItem> translationList;

    @SerializedName("wordSoundInfos")
    private List<PhoneticItem> soundInfoList;

    /**
     * Both lists start empty, and the autocomplete flag is set only here.
     */
    public SearchItem(boolean fromAutoComplete) {
        translationList = new ArrayList<>();
        soundInfoList = new ArrayList<>();

        this.fromAutoComplete = fromAutoComplete;
    }

    public boolean isFromAutoComplete() {
        return fromAutoComplete;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentSound() {
        return contentSound;
    }

    public void setContentSound(String contentSound) {
        this.contentSound = contentSound;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getTranslationSound() {
        return translationSound;
    }

    public void setTranslationSound(String translationSound) {
        this.translationSound = translationSound;
    }

    public List<TranslationItem> getTranslationList() {
        return translationList;
    }

    public void setTranslationList(List<TranslationItem> translationList) {
        this.translationList = translationList;
    }

    /**
     * Four or more entries give a new list of the second and third; one to three give the stored
     * list itself; a list that is not valid gives a new empty one.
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

    public void setSoundInfoList(List<PhoneticItem> soundInfoList) {
        this.soundInfoList = soundInfoList;
    }

    /**
     * Joins each entry's word type and translation with nothing between them and ";" between
     * entries: ("n.", "书") and ("v.", "预订") give "n.书;v.预订", and an empty list gives "".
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

    public String getDetail() {
        return TYPE_WORD.equals(type) ? formatTranslation() : translation;
    }

    /**
     * Only id takes part in equality, matching hashCode, so two results with the same id are equal
     * even if their content or type differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SearchItem that = (SearchItem) obj;
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
