/*
 * Describes one channel: a class count, a localized title, a language code and a cover URL, read
 * and written through plain accessors.
 */
package com.evredor.bean;

import com.evredor.Rest.Model.LanguageEntry;

/**
 * 频道
 */
public class Channel {

    private int class_num = 0;

    /**
     * Unlike the string fields, which start as "", title starts null, so getTitle can return null.
     */
    private LanguageEntry title;

    private String lan_code = "";

    private String cover_url = "";

    public int getClass_num() {
        return class_num;
    }

    public void setClass_num(int class_num) {
        this.class_num = class_num;
    }

    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public LanguageEntry getTitle() {
        return title;
    }

    public void setTitle(LanguageEntry title) {
        this.title = title;
    }

}
