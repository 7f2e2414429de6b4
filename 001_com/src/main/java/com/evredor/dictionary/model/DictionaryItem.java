/*
 * A dictionary entry whose type, id, text, language name, sound URL, photo and detail can all be
 * set. DictionaryItemDiff treats two items as the same entry by id, or by content when both ids
 * are empty. It treats them as unchanged only when type, content, detail, sound URL and photo all
 * match, so changing langName alone does not redraw a row.
 */
package com.evredor.dictionary.model;

public class DictionaryItem {
    private int type;
    private String id;
    private String content;
    private String langName;
    private String soundUrl;
    private String photo;
    private String detail;

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getDetail() {
        return detail;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public String getLangName() {
        return langName;
    }

    public String getPhoto() {
        return photo;
    }
}
